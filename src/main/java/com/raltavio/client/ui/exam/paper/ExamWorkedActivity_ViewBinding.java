/*
 * Binds the three view fields of ExamWorkedActivity from a view tree in the constructor and clears
 * them again in unbind.
 */
package com.raltavio.client.ui.exam.paper;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavio.client.R;
import com.raltavio.client.widgets.CustomSlidingTabLayout;
import com.raltavio.client.widgets.CustomViewPager;


public class ExamWorkedActivity_ViewBinding implements Unbinder {
    private ExamWorkedActivity target;

    public ExamWorkedActivity_ViewBinding(ExamWorkedActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another type, and the
        // quoted text names the field in that error.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", CustomSlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", CustomViewPager.class);
    }

    @Override
    public void unbind() {
        ExamWorkedActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
