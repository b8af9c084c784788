/*
 * Connects StudyCalActivity's view fields to its layout and routes clicks on five views, iv_left,
 * rl_cal_my, rl_cal_study, iv_cal_left and iv_cal_right, to the single onViewClicked(View), which
 * tells them apart by id. The clickable views are required, and binding throws if any is missing.
 * The other fields are looked up optionally and stay null when their id is absent from the layout.
 * unbind clears the target's fields and detaches the five listeners, and it can run only once.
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
import com.raltavio.client.widgets.html.HtmlTextView;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;


public class StudyCalActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null, which marks the binding as cleared.
   */
  private StudyCalActivity target;

  /**
   * Each clickable view is kept here so that unbind can remove its listener after the activity's
   * own field has been nulled.
   */
  private View ivLeftView;

  private View rlCalMyView;

  private View rlCalStudyView;

  private View ivCalLeftView;

  private View ivCalRightView;

  public StudyCalActivity_ViewBinding(final StudyCalActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id or a wrong view type throws with a message naming the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The clicked view is passed on so that onViewClicked can switch on its id; debouncing drops
    // rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Optional lookups return null when the id is not in the layout, so these fields can be null;
    // code that uses them, such as tvTitle in initView, needs the view to be present.
    target.tvHeadback = Utils.findOptionalViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findOptionalViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.headAll = Utils.findOptionalViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.tvStudyState = Utils.findOptionalViewAsType(source, R.id.tv_study_state, "field 'tvStudyState'", TextView.class);
    target.tvCumulative = Utils.findOptionalViewAsType(source, R.id.tv_cumulative, "field 'tvCumulative'", HtmlTextView.class);
    target.materCal = Utils.findOptionalViewAsType(source, R.id.mater_cal, "field 'materCal'", RecyclerView.class);
    // rl_cal_my, rl_cal_study and the two arrows follow the same required pattern as iv_left, each
    // with its own debounced listener calling the same handler.
    view = Utils.findRequiredView(source, R.id.rl_cal_my, "method 'onViewClicked'");
    target.rlCalMy = Utils.castView(view, R.id.rl_cal_my, "field 'rlCalMy'", ShadowRelativeLayout.class);
    rlCalMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCalStudy = Utils.findOptionalViewAsType(source, R.id.tv_cal_study, "field 'tvCalStudy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cal_study, "method 'onViewClicked'");
    target.rlCalStudy = Utils.castView(view, R.id.rl_cal_study, "field 'rlCalStudy'", ShadowRelativeLayout.class);
    rlCalStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cal_left, "method 'onViewClicked'");
    target.ivCalLeft = Utils.castView(view, R.id.iv_cal_left, "field 'ivCalLeft'", ImageView.class);
    ivCalLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStudyCalMonth = Utils.findOptionalViewAsType(source, R.id.tv_study_cal_month, "field 'tvStudyCalMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cal_right, "method 'onViewClicked'");
    target.ivCalRight = Utils.castView(view, R.id.iv_cal_right, "field 'ivCalRight'", ImageView.class);
    ivCalRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The weekday row and the sign text are optional lookups as well.
    target.rlCalWeek = Utils.findOptionalViewAsType(source, R.id.rl_cal_week, "field 'rlCalWeek'", LinearLayout.class);
    target.tvCalSign = Utils.findOptionalViewAsType(source, R.id.tv_cal_sign, "field 'tvCalSign'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyCalActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.headAll = null;
    target.tvStudyState = null;
    target.tvCumulative = null;
    target.materCal = null;
    target.rlCalMy = null;
    target.tvCalStudy = null;
    target.rlCalStudy = null;
    target.ivCalLeft = null;
    target.tvStudyCalMonth = null;
    target.ivCalRight = null;
    target.rlCalWeek = null;
    target.tvCalSign = null;

    // Listeners are detached through the stored views, because the activity's fields were already
    // set to null above.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    rlCalMyView.setOnClickListener(null);
    rlCalMyView = null;
    rlCalStudyView.setOnClickListener(null);
    rlCalStudyView = null;
    ivCalLeftView.setOnClickListener(null);
    ivCalLeftView = null;
    ivCalRightView.setOnClickListener(null);
    ivCalRightView = null;
  }
}
