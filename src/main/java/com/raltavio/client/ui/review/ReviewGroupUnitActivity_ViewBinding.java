package com.raltavio.client.ui.review;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.raltavio.client.R;

import unnamed.ButterKnifeUtils;
import unnamed.DebouncingClickListener;

public class ReviewGroupUnitActivity_ViewBinding implements Unbinder {
  private ReviewGroupUnitActivity target;

  private View ivLeftView;

  public ReviewGroupUnitActivity_ViewBinding(ReviewGroupUnitActivity target, View source) {
    this.target = target;

    View view;
    view = ButterKnifeUtils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'"
        );
    target.ivLeft = ButterKnifeUtils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // Kept so that unbind() can detach the click listener later.
    ivLeftView = view;
    // Back-button clicks reach onViewClicked through a DebouncingClickListener.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tvHeadback = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.headAll = ButterKnifeUtils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.rvReviewGroup = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rv_review_group, "field 'rvReviewGroup'", RecyclerView.class);
    target.ivNodata = ButterKnifeUtils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    target.tvNodata = ButterKnifeUtils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.rlEmpty = ButterKnifeUtils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReviewGroupUnitActivity target = this.target;
    // A second unbind() throws. target is cleared first so that any repeat call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.headAll = null;
    target.rvReviewGroup = null;
    target.ivNodata = null;
    target.tvNodata = null;
    target.rlEmpty = null;

    // Removing the listener drops the view's reference back to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
