/*
 * Connects UserRuleActivity's annotated fields to views found in the given source view and routes
 * taps on the back icon and the three rows to onViewClicked. The constructor looks up each
 * required view and casts it to the field's type. The four clickable views are also kept in fields
 * so unbind can remove their listeners. unbind clears every bound field and listener and may run
 * only once.
 */
package com.raltavio.client.ui.my.userrule;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltavio.client.R;


public class UserRuleActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here marks the bindings as already
   * cleared.
   */
  private UserRuleActivity target;

  private View viewIvLeft;

  private View viewRlUserRule;

  private View viewRlYinsi;

  private View viewRlVersion;

  public UserRuleActivity_ViewBinding(final UserRuleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, so the layout must
    // contain every id bound here.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // DebouncingOnClickListener ignores a tap that follows too closely on the previous one, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These header views and versonCode are bound without listeners, so only the four stored views
    // need clearing in unbind.
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_user_rule, "field 'rlUserRule' and method 'onViewClicked'");
    target.rlUserRule = Utils.castView(view, R.id.rl_user_rule, "field 'rlUserRule'", LinearLayout.class);
    viewRlUserRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yinsi, "field 'rlYinsi' and method 'onViewClicked'");
    target.rlYinsi = Utils.castView(view, R.id.rl_yinsi, "field 'rlYinsi'", LinearLayout.class);
    viewRlYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.versonCode = Utils.findRequiredViewAsType(source, R.id.verson_code, "field 'versonCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_version, "field 'rlVersion' and method 'onViewClicked'");
    target.rlVersion = Utils.castView(view, R.id.rl_version, "field 'rlVersion'", LinearLayout.class);
    viewRlVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserRuleActivity target = this.target;
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.headAll = null;
    target.rlUserRule = null;
    target.rlYinsi = null;
    target.versonCode = null;
    target.rlVersion = null;

    // Removing each listener drops the anonymous listener's reference to the activity held through
    // target.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewRlUserRule.setOnClickListener(null);
    viewRlUserRule = null;
    viewRlYinsi.setOnClickListener(null);
    viewRlYinsi = null;
    viewRlVersion.setOnClickListener(null);
    viewRlVersion = null;
  }
}
