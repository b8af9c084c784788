/*
 * Connects StudyListActivity's layout views to its fields by id and routes clicks on iv_left and
 * tv_right to onViewClicked. The constructor does every lookup at once. unbind undoes this: it
 * nulls the activity's fields, detaches both click listeners, and may run only once for each
 * binding.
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


public class StudyListActivity_ViewBinding implements Unbinder{
  private StudyListActivity target;

  /**
   * Kept so unbind can remove the listener, whose closure holds the activity.
   */
  private View ivLeftClickView;

  private View tvRightClickView;

  public StudyListActivity_ViewBinding(final StudyListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using the given description, if the layout has no view with this
    // id; castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftClickView = view;
    // Clicks pass through DebouncingOnClickListener before reaching onViewClicked. Both views share
    // the one handler and are told apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // tv_right is looked up the same way and gets its own listener, so both ids reach the single
    // onViewClicked.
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
    target.rvUnits = Utils.findRequiredViewAsType(source, R.id.rv_units, "field 'rvUnits'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.mPtrFrame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    StudyListActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail at once with this exception
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.headAll = null;
    target.rvUnits = null;
    target.mPtrFrame = null;

    // Removing the listeners drops the last references from these views back to the activity.
    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
  }
}
