/*
 * Connects the six view fields of ExamPracticeActivity to views in the inflated layout and clears
 * them again on unbind, in ButterKnife's generated binding form.
 */
package com.raltavio.client.ui.exam.practice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.DragToActionLayout;
import com.raltavio.client.R;
import com.raltavio.client.widgets.CustomViewPager;


public class ExamPracticeActivity_ViewBinding implements Unbinder {
    private ExamPracticeActivity target;

    /**
     * Each lookup is required: Utils.findRequiredViewAsType throws when an ID is missing or the
     * view has another type, so a layout mismatch fails at bind time.
     */
    public ExamPracticeActivity_ViewBinding(ExamPracticeActivity target, View source) {
        this.target = target;

        target.mLeft = Utils.findRequiredViewAsType(source, R.id.mLeft, "field 'mLeft'", ImageView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.mTime, "field 'mTime'", TextView.class);
        target.mCollect = Utils.findRequiredViewAsType(source, R.id.mCollect, "field 'mCollect'", ImageView.class);
        target.mChoose = Utils.findRequiredViewAsType(source, R.id.mChoose, "field 'mChoose'", ImageView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", CustomViewPager.class);
        target.mDrag = Utils.findRequiredViewAsType(source, R.id.mDrag, "field 'mDrag'", DragToActionLayout.class);
    }

    @Override
    public void unbind() {
        ExamPracticeActivity target = this.target;
        // A second unbind throws because target was cleared by the first; afterwards the
        // activity's view fields are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLeft = null;
        target.mTime = null;
        target.mCollect = null;
        target.mChoose = null;
        target.mViewPager = null;
        target.mDrag = null;
    }
}
