/*
 * Connects LoadingActivity's four view fields to views looked up by id in a source view, and
 * disconnects them again. The constructor fills each field with a required view of the expected
 * type. unbind clears both the fields and its own target reference, which makes it a one-time
 * call.
 */
package com.client.ytkorean.user_welfare.ui.welfare.load;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.user_welfare.R;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;


public class LoadingActivity_ViewBinding implements Unbinder {

    private LoadingActivity target;

    /**
     * Each lookup must find a view with that id and class in source, otherwise the binding cannot
     * be completed; the quoted string names the field for that error.
     */
    public LoadingActivity_ViewBinding(LoadingActivity target, View source) {
        this.target = target;
        target.mPercentage = Utils.findRequiredViewAsType(source, R.id.mPercentage,"field 'mPercentage'",TextView.class);
        target.mRight = Utils.findRequiredViewAsType(source, R.id.mRight,"field 'mRight'",ImageView.class);
        target.mCl1 = Utils.findRequiredViewAsType(source, R.id.mCl1,"field 'mCl1'",TextView.class);
        target.mBottom = Utils.findRequiredViewAsType(source, R.id.mBottom,"field 'mBottom'",ShadowRelativeLayout.class);
    }

    @Override
    public void unbind() {
        LoadingActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mPercentage = null;
        target.mRight = null;
        target.mCl1 = null;
        target.mBottom = null;
    }
}
