/*
 * Binds ExamListFragment's list and refresh frame by id, throwing if either is absent or of
 * another type, and nulls them on unbind; a second unbind throws IllegalStateException.
 */
package com.raltavio.client.ui.exam;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavio.client.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;


public class ExamListFragment_ViewBinding implements Unbinder {
  private ExamListFragment target;

  public ExamListFragment_ViewBinding(ExamListFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.mPtrFrame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    ExamListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the views so the fragment keeps no reference to a destroyed layout.
    target.mRecycleView = null;
    target.mPtrFrame = null;
  }
}
