/*
 * Fills the view fields of LargeWordDetailActivity from a given view hierarchy and attaches
 * debounced click listeners to the small close icon and the back area, both routed to
 * onViewClicked. Each lookup is required: a missing id or a view of the wrong type fails at once,
 * and the quoted field description names the culprit in that error. unbind reverses everything and
 * may be called only once.
 */
package com.raltavio.client.ui.study.largeword;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltavio.client.R;
import com.raltavio.client.widgets.WordDetailView;


public class LargeWordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks bindings that are already released.
   */
  private LargeWordDetailActivity target;

  /**
   * Kept so unbind can detach the listener after the activity's field has been cleared.
   */
  private View viewIvPopSmall;

  private View viewRlBack;

  public LargeWordDetailActivity_ViewBinding(final LargeWordDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    // Looked up as a plain View first, because the same view both fills a field and gets a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_pop_small, "field 'ivPopSmall' and method 'onViewClicked'");
    target.ivPopSmall = Utils.castView(view, R.id.iv_pop_small, "field 'ivPopSmall'", ImageView.class);
    viewIvPopSmall = view;
    // A debounced listener drops a second click that comes before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.wordView = Utils.findRequiredViewAsType(source, R.id.word_view, "field 'wordView'", WordDetailView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", LinearLayout.class);
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LargeWordDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.headAll = null;
    target.ivPopSmall = null;
    target.wordView = null;
    target.rlBack = null;

    // Detaches the listeners so the views no longer call back into the activity.
    viewIvPopSmall.setOnClickListener(null);
    viewIvPopSmall = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
