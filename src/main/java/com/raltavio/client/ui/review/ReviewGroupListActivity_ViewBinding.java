/*
 * Fills ReviewGroupListActivity's header, list, refresh frame and tip fields from source. The back
 * icon and the right header text both get listeners that call onViewClicked(View), which switches
 * on the view id. unbind can run only once; it nulls the fields and removes both listeners.
 */
package com.raltavio.client.ui.review;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltavio.client.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;


public class ReviewGroupListActivity_ViewBinding implements Unbinder {
  private ReviewGroupListActivity target;

  /**
   * Views that carry listeners are held here so unbind can detach those listeners after the fields
   * are nulled.
   */
  private View leftView;

  private View rightView;

  public ReviewGroupListActivity_ViewBinding(final ReviewGroupListActivity target, View source) {
    this.target = target;

    View view;
    // Found once, cast for the field and reused for the listener; a missing id or a wrong view
    // type throws with a message naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    leftView = view;
    // The clicked view is passed through, so onViewClicked can tell iv_left from tv_right by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightView = view;
    // Also debounced, so a quick double tap on the right text opens word settings once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.rvWordGroup = Utils.findRequiredViewAsType(source, R.id.rv_word_group, "field 'rvWordGroup'", RecyclerView.class);
    // The view under mPtrFrame must be a PtrClassicFrameLayout, or the type check throws here.
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.mPtrFrame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.tvFuxiTip = Utils.findRequiredViewAsType(source, R.id.tv_fuxi_tip, "field 'tvFuxiTip'", TextView.class);
  }

  @Override
  public void unbind() {
    ReviewGroupListActivity target = this.target;
    // After the first unbind target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.headAll = null;
    target.rvWordGroup = null;
    target.mPtrFrame = null;
    target.tvFuxiTip = null;

    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
