/*
 * Binds the fragment's two view fields to views found by id in its layout, and sets them back to
 * null on unbind.
 */
package com.raltavio.client.ui.study.wordlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavio.client.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;


public class WordListFragment_ViewBinding implements Unbinder {
  private WordListFragment target;

  public WordListFragment_ViewBinding(WordListFragment target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type fails here, with the field name in the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.mPtrFrame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    WordListFragment target = this.target;
    // A second unbind throws because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPtrFrame = null;
  }
}
