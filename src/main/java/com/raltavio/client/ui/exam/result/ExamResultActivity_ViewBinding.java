/*
 * Looks up each view of the exam result screen in a given root view, checks its class, and stores
 * it in the matching field of the activity. unbind later sets every one of those fields back to
 * null. Each lookup goes through Utils.findRequiredViewAsType, which fails with a message naming
 * the field when the id is absent from the layout or the view has a different class, so the layout
 * and the activity's field types must agree. No click listeners are attached here, so unbinding
 * only has to drop references.
 */
package com.raltavio.client.ui.exam.result;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavio.client.R;
import com.raltavio.client.widgets.CircularProgressView;
import com.raltavio.client.widgets.StickyNestedScrollLayout;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;


public class ExamResultActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, where a null value marks the bindings as already
   * released.
   */
  private ExamResultActivity target;

  /**
   * The layout holding every id below must already be inflated into source. The first failed
   * lookup stops the constructor, leaving the fields after it unset.
   */
  public ExamResultActivity_ViewBinding(ExamResultActivity target, View source) {
    this.target = target;

    target.mPracticeType = Utils.findRequiredViewAsType(source, R.id.mPracticeType, "field 'mPracticeType'", TextView.class);
    target.mPracticeTime = Utils.findRequiredViewAsType(source, R.id.mPracticeTime, "field 'mPracticeTime'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.mProgress, "field 'mProgress'", CircularProgressView.class);
    target.mScore = Utils.findRequiredViewAsType(source, R.id.mScore, "field 'mScore'", TextView.class);
    target.mLine = Utils.findRequiredViewAsType(source, R.id.mLine, "field 'mLine'", TextView.class);
    target.mMaxScore = Utils.findRequiredViewAsType(source, R.id.mMaxScore, "field 'mMaxScore'", TextView.class);
    target.mAvgScore = Utils.findRequiredViewAsType(source, R.id.mAvgScore, "field 'mAvgScore'", TextView.class);
    target.mRightPoint = Utils.findRequiredViewAsType(source, R.id.mRightPoint, "field 'mRightPoint'", TextView.class);
    target.rlScore = Utils.findRequiredViewAsType(source, R.id.rl_score, "field 'rlScore'", ShadowRelativeLayout.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.mTopView, "field 'mTopView'", RelativeLayout.class);
    // Found as a plain View with no class check, so any view type under this id is accepted,
    // unlike the typed lookups around it.
    target.mNavView = Utils.findRequiredView(source, R.id.mNavView, "field 'mNavView'");
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.mRecycle, "field 'mRecycle'", RecyclerView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", FrameLayout.class);
    target.mAllMark = Utils.findRequiredViewAsType(source, R.id.mAllMark, "field 'mAllMark'", TextView.class);
    target.mErrorMark = Utils.findRequiredViewAsType(source, R.id.mErrorMark, "field 'mErrorMark'", TextView.class);
    target.mStickyLayout = Utils.findRequiredViewAsType(source, R.id.mStickyLayout, "field 'mStickyLayout'", StickyNestedScrollLayout.class);
    target.mOverAll = Utils.findRequiredViewAsType(source, R.id.mOverAll, "field 'mOverAll'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local before nulling it, so the activity fields below can still be
    // cleared through that local.
    ExamResultActivity target = this.target;
    // A second call finds target already null and throws, so unbind may run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPracticeType = null;
    target.mPracticeTime = null;
    target.mProgress = null;
    target.mScore = null;
    target.mLine = null;
    target.mMaxScore = null;
    target.mAvgScore = null;
    target.mRightPoint = null;
    target.rlScore = null;
    target.mTopView = null;
    target.mNavView = null;
    target.mRecycle = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.llTitle = null;
    target.mAllMark = null;
    target.mErrorMark = null;
    target.mStickyLayout = null;
    target.mOverAll = null;
  }
}
