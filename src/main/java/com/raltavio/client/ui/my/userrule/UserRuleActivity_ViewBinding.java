package com.raltavio.client.ui.my.userrule;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.raltavio.client.R;

import unnamed.ButterKnifeUtils;
import unnamed.DebouncingClickListener;

public class UserRuleActivity_ViewBinding implements Unbinder {
  private UserRuleActivity target;

  private View viewIvLeft;

  private View viewRlUserRule;

  private View viewRlYinsi;

  private View viewRlVersion;

  public UserRuleActivity_ViewBinding(final UserRuleActivity target, View source) {
    this.target = target;

    View view;
    view = ButterKnifeUtils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = ButterKnifeUtils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHeadback = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.headAll = ButterKnifeUtils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.rl_user_rule, "field 'rlUserRule' and method 'onViewClicked'");
    target.rlUserRule = ButterKnifeUtils.castView(view, R.id.rl_user_rule, "field 'rlUserRule'", LinearLayout.class);
    viewRlUserRule = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ButterKnifeUtils.findRequiredView(source, R.id.rl_yinsi, "field 'rlYinsi' and method 'onViewClicked'");
    target.rlYinsi = ButterKnifeUtils.castView(view, R.id.rl_yinsi, "field 'rlYinsi'", LinearLayout.class);
    viewRlYinsi = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.versonCode = ButterKnifeUtils.findRequiredViewAsType(source, R.id.verson_code, "field 'versonCode'", TextView.class);
    view = ButterKnifeUtils.findRequiredView(source, R.id.rl_version, "field 'rlVersion' and method 'onViewClicked'");
    target.rlVersion = ButterKnifeUtils.castView(view, R.id.rl_version, "field 'rlVersion'", LinearLayout.class);
    viewRlVersion = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserRuleActivity target = this.target;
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
