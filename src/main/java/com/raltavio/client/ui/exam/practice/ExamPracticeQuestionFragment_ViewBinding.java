/*
 * Connects the fragment's mRecycleView field to the view with that id in the given root, and
 * clears the field again on unbind.
 */
package com.raltavio.client.ui.exam.practice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavio.client.R;


public class ExamPracticeQuestionFragment_ViewBinding implements Unbinder {
  private ExamPracticeQuestionFragment target;

  public ExamPracticeQuestionFragment_ViewBinding(ExamPracticeQuestionFragment target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView; the text names the field in
    // that error.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExamPracticeQuestionFragment target = this.target;
    // target is set to null right after this check, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
  }
}
