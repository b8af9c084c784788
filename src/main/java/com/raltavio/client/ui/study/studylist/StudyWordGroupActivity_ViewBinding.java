/*
 * Connects StudyWordGroupActivity's layout views to its fields by id, and sends clicks on iv_left
 * and tv_right to onViewClicked. All lookups happen in the constructor. unbind reverses them: it
 * nulls every bound field, removes both listeners, and allows only one call for each binding.
 */
package com.raltavio.client.ui.study.studylist;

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


public class StudyWordGroupActivity_ViewBinding implements Unbinder{
  private StudyWordGroupActivity target;

  /**
   * Kept only so that unbind can take the listener off this view again.
   */
  private View ivLeftClickView;

  private View tvRightClickView;

  public StudyWordGroupActivity_ViewBinding(final StudyWordGroupActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws with the given description if the id is absent from the layout, and
    // castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftClickView = view;
    // Both clicks go through DebouncingOnClickListener into onViewClicked, which picks the action by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    // rvWordGroup must exist by this id, or construction fails before mPtrFrame is bound.
    target.rvWordGroup = Utils.findRequiredViewAsType(source, R.id.rv_word_group, "field 'rvWordGroup'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.mPtrFrame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    StudyWordGroupActivity target = this.target;
    // target is nulled first, so a repeated unbind throws here rather than clearing fields a
    // second time.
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

    // Removing the listeners means these views no longer hold the activity through the listener
    // closures.
    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
  }
}
