/*
 * Binds the footer row's single image, the one the footer holder attaches its click listener to.
 * unbind clears it and throws if run twice.
 */
package com.raltavio.client.ui.course;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavio.client.R;

public class CourseListAdapter1$BottomViewHolder_ViewBinding implements Unbinder {
    private CourseListAdapter1.BottomViewHolder target;

    public CourseListAdapter1$BottomViewHolder_ViewBinding(CourseListAdapter1.BottomViewHolder target, View source) {
        this.target = target;

        // Has to be set before the holder's constructor registers its click listener on this
        // image.
        target.ivLoadMore = Utils.findRequiredViewAsType(source, R.id.iv_loadmore, "field 'ivLoadMore'", ImageView.class);
    }

    @Override
    public void unbind() {
        CourseListAdapter1.BottomViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLoadMore = null;
    }
}
