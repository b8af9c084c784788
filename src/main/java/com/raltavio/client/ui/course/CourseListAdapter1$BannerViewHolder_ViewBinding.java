/*
 * Fills the banner row holder with its three label views and two pagers from the row layout, and
 * empties them on unbind. The holder's constructor runs this, so the pager fields are set before
 * onBindViewHolder reads their adapters. A second unbind throws.
 */
package com.raltavio.client.ui.course;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavio.client.R;
import com.raltavio.client.widgets.CustomViewPager;

public class CourseListAdapter1$BannerViewHolder_ViewBinding implements Unbinder {
    private CourseListAdapter1.BannerViewHolder target;

    public CourseListAdapter1$BannerViewHolder_ViewBinding(CourseListAdapter1.BannerViewHolder target, View source) {
        this.target = target;

        target.liveSign = Utils.findRequiredViewAsType(source, R.id.live_sign, "field 'liveSign'", TextView.class);
        // Both pagers must be CustomViewPager, the type whose paging switch the adapter turns on;
        // any other view type at these ids makes the lookup throw.
        target.vpTopbannner = Utils.findRequiredViewAsType(source, R.id.vp_topbannner, "field 'vpTopbannner'", CustomViewPager.class);
        target.courseSign = Utils.findRequiredViewAsType(source, R.id.course_sign, "field 'courseSign'", TextView.class);
        target.vpMidbannner = Utils.findRequiredViewAsType(source, R.id.vp_midbannner, "field 'vpMidbannner'", CustomViewPager.class);
        target.publicSign = Utils.findRequiredViewAsType(source, R.id.public_sign, "field 'publicSign'", TextView.class);
    }

    @Override
    public void unbind() {
        CourseListAdapter1.BannerViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.liveSign = null;
        target.vpTopbannner = null;
        target.courseSign = null;
        target.vpMidbannner = null;
        target.publicSign = null;
    }
}
