/*
 * Fills the four view fields of one CourseListAdapter row holder from its item view and nulls them
 * on unbind. The lookup throws during construction if an id is missing from the layout or has
 * another view class. Because of this, the row layout must keep these ids and types.
 */
package com.raltavio.client.ui.course.publicclasses;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavio.client.R;
import com.makeramen.roundedimageview.RoundedImageView;


public class CourseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseListAdapter.ViewHolder target;

  public CourseListAdapter$ViewHolder_ViewBinding(CourseListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivVideoPic = Utils.findRequiredViewAsType(source, R.id.iv_video_pic, "field 'ivVideoPic'", RoundedImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvPlayerCount = Utils.findRequiredViewAsType(source, R.id.tv_player_count, "field 'tvPlayerCount'", TextView.class);
    target.tvVideoTeacher = Utils.findRequiredViewAsType(source, R.id.tv_video_teacher, "field 'tvVideoTeacher'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseListAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so any later call fails here instead of clearing the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoPic = null;
    target.tvVideoTitle = null;
    target.tvPlayerCount = null;
    target.tvVideoTeacher = null;
  }
}
