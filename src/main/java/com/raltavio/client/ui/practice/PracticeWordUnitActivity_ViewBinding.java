/*
 * Connects the unit practice screen's layout to PracticeWordUnitActivity: each view found by id in
 * source is stored in a field of the activity. A tap on the left header icon is sent to the
 * activity's onViewClicked. Fields become valid only once the constructor returns, and unbind sets
 * them all back to null. Calling unbind a second time raises an error.
 */
package com.raltavio.client.ui.practice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltavio.client.R;
import com.raltavio.client.widgets.WordViewPager;


public class PracticeWordUnitActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which is how a repeated unbind is detected.
   */
  private PracticeWordUnitActivity target;

  /**
   * Separate reference to the clickable view, needed because unbind nulls ivLeft before it removes
   * the listener.
   */
  private View viewIvLeft;

  public PracticeWordUnitActivity_ViewBinding(final PracticeWordUnitActivity target, View source) {
    this.target = target;

    View view;
    // Missing ids fail immediately with an exception naming 'ivLeft' and 'onViewClicked' instead
    // of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // Quick repeat taps are ignored until the current one is done, so the handler runs once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    // The id is spelled progress_Bar with a capital B and must match the layout exactly.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_Bar, "field 'progressBar'", ProgressBar.class);
    target.vpPractice = Utils.findRequiredViewAsType(source, R.id.vp_practice, "field 'vpPractice'", WordViewPager.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PracticeWordUnitActivity target = this.target;
    // Guards against double release, for example when unbind is called from more than one teardown
    // path.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.headAll = null;
    target.progressBar = null;
    target.vpPractice = null;
    target.ivDel = null;
    target.rlAll = null;

    // Removing the listener releases its captured target reference.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
