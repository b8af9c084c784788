/*
 * Wires the practice-mode screen's views to its fields and routes its three clickable views to
 * onViewClicked. The constructor looks up each view by id and stores it on the target. For the
 * back, help and start views it also keeps a reference and attaches a click listener. unbind
 * reverses this: it clears the fields and detaches the listeners, and it may run only once per
 * binding.
 */
package com.raltavio.client.ui.study.studymode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltavio.client.R;
import com.raltavio.client.widgets.modeRecycleView.ModeDetailView;


public class PracticeModeActivity_ViewBinding implements Unbinder {
  private PracticeModeActivity target;

  private View ivLeftView;

  private View ivRightView;

  private View tvStartPracticeView;

  /**
   * Every lookup here is required, so a layout without one of these ids fails during binding
   * instead of leaving a null field. The description string is used only in that failure message.
   */
  public PracticeModeActivity_ViewBinding(final PracticeModeActivity target, View source) {
    this.target = target;

    View view;
    // The same local view is reused for each clickable id so it can be cast for the field and also
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the tapped view.
    // onViewClicked then switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.modeList = Utils.findRequiredViewAsType(source, R.id.mode_list, "field 'modeList'", ModeDetailView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_practice, "field 'tvStartPractice' and method 'onViewClicked'");
    target.tvStartPractice = Utils.castView(view, R.id.tv_start_practice, "field 'tvStartPractice'", TextView.class);
    tvStartPracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPracticeSign = Utils.findRequiredViewAsType(source, R.id.tv_practice_sign, "field 'tvPracticeSign'", TextView.class);
  }

  @Override
  public void unbind() {
    PracticeModeActivity target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.headAll = null;
    target.ivTop = null;
    target.modeList = null;
    target.tvStartPractice = null;
    target.tvPracticeSign = null;

    // Listeners are removed from the kept views because the target fields have already been nulled
    // and can no longer reach them.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvStartPracticeView.setOnClickListener(null);
    tvStartPracticeView = null;
  }
}
