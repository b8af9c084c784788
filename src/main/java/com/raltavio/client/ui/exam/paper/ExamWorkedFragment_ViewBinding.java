/*
 * Binds the fragment's list and pull-to-refresh frame from its view tree and clears both on
 * unbind, which the delayed refresh in the fragment checks for.
 */
package com.raltavio.client.ui.exam.paper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavio.client.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;


public class ExamWorkedFragment_ViewBinding implements Unbinder {
    private ExamWorkedFragment target;

    public ExamWorkedFragment_ViewBinding(ExamWorkedFragment target, View source) {
        this.target = target;

        // The lookup fails when a required id is missing or has the wrong view type.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.mPtrFrame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    }

    @Override
    public void unbind() {
        ExamWorkedFragment target = this.target;
        // Clearing target first makes any later unbind call throw, and the fragment fields are
        // then set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleView = null;
        target.mPtrFrame = null;
    }
}
