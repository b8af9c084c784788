/*
 * Sets the five views of a course row from its layout and nulls them on unbind. onBindViewHolder
 * then fills them with each course's cover image, title, viewer count and author. A second unbind
 * throws since target is already null.
 */
package com.raltavio.client.ui.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavio.client.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CourseListAdapter1$ItemViewHolder_ViewBinding implements Unbinder {
    private CourseListAdapter1.ItemViewHolder target;

    public CourseListAdapter1$ItemViewHolder_ViewBinding(CourseListAdapter1.ItemViewHolder target, View source) {
        this.target = target;

        // The cover view must be a RoundedImageView, the view Glide loads the cover URL into; a
        // different view type at this id makes the lookup throw.
        target.ivVideoPic = Utils.findRequiredViewAsType(source, R.id.iv_video_pic, "field 'ivVideoPic'", RoundedImageView.class);
        target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
        target.tvPlayerCount = Utils.findRequiredViewAsType(source, R.id.tv_player_count, "field 'tvPlayerCount'", TextView.class);
        target.tvVideoTeacher = Utils.findRequiredViewAsType(source, R.id.tv_video_teacher, "field 'tvVideoTeacher'", TextView.class);
        target.ivClPlay = Utils.findRequiredViewAsType(source, R.id.iv_cl_play, "field 'ivClPlay'", ImageView.class);
    }

    @Override
    public void unbind() {
        CourseListAdapter1.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivVideoPic = null;
        target.tvVideoTitle = null;
        target.tvPlayerCount = null;
        target.tvVideoTeacher = null;
        target.ivClPlay = null;
    }
}
