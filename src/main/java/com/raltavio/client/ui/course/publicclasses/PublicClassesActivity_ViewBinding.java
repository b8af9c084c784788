/*
 * Connects PublicClassesActivity to its layout. The constructor finds each @BindView view by id
 * and assigns it to the matching field. For the four clickable views, it also keeps the View in a
 * private field and installs a listener that forwards to onViewClicked. unbind reverses both
 * steps, nulling the activity's fields and removing the four listeners, and it can run only once.
 */
package com.raltavio.client.ui.course.publicclasses;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltavio.client.R;


public class PublicClassesActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the binding has already been released.
   */
  private PublicClassesActivity target;

  /**
   * Held apart from the activity's field so that unbind can still detach the listener after it
   * nulls that field.
   */
  private View ivLeftView;

  private View ivRightView;

  private View rlVideoPlayView;

  private View ivStudyView;

  public PublicClassesActivity_ViewBinding(PublicClassesActivity target, View source) {
    this.target = target;

    View view;
    // Uses findRequiredView and then castView because the raw View is also needed for the
    // listener. The description string appears in the error if the id is missing or the type
    // differs.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // Taps go through DebouncingOnClickListener, which calls doClick. onViewClicked then switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in a single step.
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Follows the same steps as the left icon: assign the field, keep the view and install a
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivVideoCover'", ImageView.class);
    target.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'ivVideoPlay'", ImageView.class);
    // The whole play area, not only the play icon, takes the tap.
    view = Utils.findRequiredView(source, R.id.rl_video_play, "field 'rlVideoPlay' and method 'onViewClicked'");
    target.rlVideoPlay = Utils.castView(view, R.id.rl_video_play, "field 'rlVideoPlay'", RelativeLayout.class);
    rlVideoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvVideoTeacher = Utils.findRequiredViewAsType(source, R.id.tv_video_teacher, "field 'tvVideoTeacher'", TextView.class);
    target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'rvVideoList'", RecyclerView.class);
    // The study button binds like the other clickable views, and its taps reach the same
    // onViewClicked switch.
    view = Utils.findRequiredView(source, R.id.iv_study, "field 'ivStudy' and method 'onViewClicked'");
    target.ivStudy = Utils.castView(view, R.id.iv_study, "field 'ivStudy'", ImageView.class);
    ivStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PublicClassesActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.headAll = null;
    target.ivVideoCover = null;
    target.ivVideoPlay = null;
    target.rlVideoPlay = null;
    target.tvVideoTitle = null;
    target.tvVideoTeacher = null;
    target.rvVideoList = null;
    target.ivStudy = null;

    // Removing each listener drops its captured reference to the activity, which the view would
    // otherwise keep holding.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    rlVideoPlayView.setOnClickListener(null);
    rlVideoPlayView = null;
    ivStudyView.setOnClickListener(null);
    ivStudyView = null;
  }
}
