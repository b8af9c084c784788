/*
 * Connects ReviewGroupUnitActivity's bound fields to the views of its layout and later undoes that
 * connection. The constructor looks up each view by id inside source and writes it into the
 * target's field. For the back icon it also installs a click listener that calls onViewClicked.
 * unbind clears every field and that listener, and it can run only once.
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


public class ReviewGroupUnitActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and a null value marks bindings that are already cleared.
   */
  private ReviewGroupUnitActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the back icon.
   */
  private View ivLeftView;

  public ReviewGroupUnitActivity_ViewBinding(ReviewGroupUnitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and this description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'"
        );
    // castView checks that the found view is an ImageView before it is stored on the target.
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // Back-button clicks reach onViewClicked through a DebouncingOnClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.rvReviewGroup = Utils.findRequiredViewAsType(source, R.id.rv_review_group, "field 'rvReviewGroup'", RecyclerView.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReviewGroupUnitActivity target = this.target;
    // A second unbind throws here instead of clearing an already-null target.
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

    // Removing the listener drops the reference to the activity that the anonymous listener holds.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
