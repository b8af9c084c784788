/*
 * Fills the fragment's four @BindView fields from the inflated layout with Butter Knife's
 * findRequiredViewAsType, which throws if a view is missing or has another type; unbind sets them
 * back to null.
 */
package com.raltavio.client.ui.exam.practice;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.SplitView;
import com.raltavio.client.R;
import com.raltavio.client.widgets.CustomViewPager;


public class ExamPracticeFragment_ViewBinding implements Unbinder {
  private ExamPracticeFragment target;

  public ExamPracticeFragment_ViewBinding(ExamPracticeFragment target, View source) {
    this.target = target;

    // Lookups run in the constructor, so the fields are set before the fragment uses them.
    target.innerHandle = Utils.findRequiredViewAsType(source, R.id.inner_handle, "field 'innerHandle'", FrameLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.mContent, "field 'mContent'", CustomViewPager.class);
    target.mSplit = Utils.findRequiredViewAsType(source, R.id.mSplit, "field 'mSplit'", SplitView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExamPracticeFragment target = this.target;
    // The first call clears target, so any second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.innerHandle = null;
    target.mContent = null;
    target.mSplit = null;
    target.mRecycleView = null;
  }
}
