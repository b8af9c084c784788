/*
 * Connects StudyCalMaJiaActivity's annotated fields to the views of its layout and sends clicks on
 * four of them to onViewClicked. The constructor finds each view by id under source and throws if
 * one is missing or of the wrong type. For each clickable view it keeps the view and attaches
 * ButterKnife's DebouncingOnClickListener, which suppresses clicks that follow one another too
 * closely. unbind nulls the activity's fields, detaches those listeners and can run only once.
 */
package com.raltavio.client.ui.my.studycal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltavio.client.R;


public class StudyCalMaJiaActivity_ViewBinding implements Unbinder {
  private StudyCalMaJiaActivity target;

  /**
   * The clickable views are kept here because unbind has already nulled the activity's own fields
   * before it detaches the listeners.
   */
  private View ivLeftView;

  private View tvTodayView;

  private View ivCalLeftView;

  private View ivCalRightView;

  public StudyCalMaJiaActivity_ViewBinding(final StudyCalMaJiaActivity target, View source) {
    this.target = target;

    View view;
    // One untyped lookup serves both the typed field, through castView, and the listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same method, which tells the buttons apart by the clicked
        // view's id.
        target.onViewClicked(v);
      }
    });
    // Views that take no clicks are only looked up and cast.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToDay' and method 'onViewClicked'");
    target.tvToDay = Utils.castView(view, R.id.tv_today, "field 'tvToDay'", TextView.class);
    tvTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word_num, "field 'tvWord'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCard'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day_num, "field 'tvDay'", TextView.class);
    target.materCal = Utils.findRequiredViewAsType(source, R.id.mater_cal, "field 'materCal'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_cal_left, "field 'ivCalLeft' and method 'onViewClicked'");
    target.ivCalLeft = Utils.castView(view, R.id.iv_cal_left, "field 'ivCalLeft'", ImageView.class);
    ivCalLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStudyCalMonth = Utils.findRequiredViewAsType(source, R.id.tv_study_cal_month, "field 'tvStudyCalMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cal_right, "field 'ivCalRight' and method 'onViewClicked'");
    target.ivCalRight = Utils.castView(view, R.id.iv_cal_right, "field 'ivCalRight'", ImageView.class);
    ivCalRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlCalWeek = Utils.findRequiredViewAsType(source, R.id.rl_cal_week, "field 'rlCalWeek'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StudyCalMaJiaActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.mTitle = null;
    target.tvToDay = null;
    target.tvWord = null;
    target.tvCard = null;
    target.tvDay = null;
    target.materCal = null;
    target.ivCalLeft = null;
    target.tvStudyCalMonth = null;
    target.ivCalRight = null;
    target.rlCalWeek = null;

    // Each listener captures the activity, so removing it stops these views from keeping the
    // activity reachable.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvTodayView.setOnClickListener(null);
    tvTodayView = null;
    ivCalLeftView.setOnClickListener(null);
    ivCalLeftView = null;
    ivCalRightView.setOnClickListener(null);
    ivCalRightView = null;
  }
}
