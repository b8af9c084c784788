/*
 * Looks up each view the activity declares by id, stores it in the matching field, and wires
 * iv_left and tv_post_wechat to onViewClicked through debouncing listeners. unbind reverses this
 * once: it clears the fields, detaches both listeners, and throws if called a second time.
 */
package com.raltavio.client.ui.web;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.CustomWebView;
import com.raltavio.client.R;


public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View viewIvLeft;

  private View viewTvPostWechat;

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // A click arriving too soon after the previous one is dropped, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_Bar, "field 'progressBar'", ProgressBar.class);
    target.wvM = Utils.findRequiredViewAsType(source, R.id.wv_m, "field 'wvM'", CustomWebView.class);
    target.ivLeft1 = Utils.findRequiredViewAsType(source, R.id.iv_left1, "field 'ivLeft1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_post_wechat, "field 'tvPostWechat' and method 'onViewClicked'");
    target.tvPostWechat = Utils.castView(view, R.id.tv_post_wechat, "field 'tvPostWechat'", TextView.class);
    viewTvPostWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // target doubles as the bound flag: it becomes null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.headAll = null;
    target.progressBar = null;
    target.wvM = null;
    target.ivLeft1 = null;
    target.tvPostWechat = null;

    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvPostWechat.setOnClickListener(null);
    viewTvPostWechat = null;
  }
}
