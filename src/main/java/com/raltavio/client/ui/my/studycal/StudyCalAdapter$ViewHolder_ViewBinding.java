/*
 * Attaches the four views of one calendar cell to a StudyCalAdapter.ViewHolder and detaches them
 * again. The constructor looks each view up by id under the cell's root and stores it in the
 * holder's field, throwing if a view is missing or has the wrong type. unbind nulls those fields.
 */
package com.raltavio.client.ui.my.studycal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavio.client.R;


public class StudyCalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudyCalAdapter.ViewHolder target;

  public StudyCalAdapter$ViewHolder_ViewBinding(StudyCalAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvStudyCalDay = Utils.findRequiredViewAsType(source, R.id.tv_study_cal_day, "field 'tvStudyCalDay'", TextView.class);
    target.ivStudyCalRed = Utils.findRequiredViewAsType(source, R.id.iv_study_cal_red, "field 'ivStudyCalRed'", ImageView.class);
    target.ivStudyCalLine = Utils.findRequiredViewAsType(source, R.id.iv_study_cal_line, "field 'ivStudyCalLine'", ImageView.class);
    target.rlStudyCal = Utils.findRequiredViewAsType(source, R.id.rl_study_cal, "field 'rlStudyCal'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StudyCalAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call reaches this line and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStudyCalDay = null;
    target.ivStudyCalRed = null;
    target.ivStudyCalLine = null;
    target.rlStudyCal = null;
  }
}
