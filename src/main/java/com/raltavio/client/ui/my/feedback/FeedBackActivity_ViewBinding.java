/*
 * Wires FeedBackActivity's view fields to views in its layout and routes clicks on iv_left to
 * onViewClicked. unbind undoes both, leaving the activity's view fields null.
 */
package com.raltavio.client.ui.my.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.CustomWebView;
import com.raltavio.client.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;


public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View ivLeftView;

  /**
   * Every view here is required, so a missing id or a wrong view type makes binding throw with a
   * message naming the field.
   */
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so the back
    // action runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.webFeedback = Utils.findRequiredViewAsType(source, R.id.web_feedback, "field 'webFeedback'", CustomWebView.class);
    target.ptrframe = Utils.findRequiredViewAsType(source, R.id.ptrframe, "field 'ptrframe'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.headAll = null;
    target.webFeedback = null;
    target.ptrframe = null;

    // The listener is removed through the stored view, because the activity's own field was set to
    // null above.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
