/*
 * Connects a PracticeFinishActivity to the views in its inflated layout and later disconnects it.
 * The constructor looks up each id under source, casts the view and stores it in the activity's
 * field. It gives the postcard, restart and back views click listeners that all forward to
 * target.onViewClicked(View), so the activity tells them apart by the view it receives. unbind can
 * only follow the constructor and can run only once: it nulls the fields and removes the three
 * listeners.
 */
package com.raltavio.client.ui.practice.practicefinish;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.raltavio.client.R;


public class PracticeFinishActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity's fields; it becomes null after unbind, which is how a
   * second unbind call is detected.
   */
  private PracticeFinishActivity target;

  /**
   * The clickable views are kept apart from the target's fields so unbind can still remove their
   * listeners after those fields are nulled.
   */
  private View postcardView;

  private View restartView;

  private View leftView;

  public PracticeFinishActivity_ViewBinding(final PracticeFinishActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing
    // from source or the view has another type, so a layout change fails at bind time rather than
    // as a later null.
    target.ivFinishBg = Utils.findRequiredViewAsType(source, R.id.iv_finish_bg, "field 'ivFinishBg'", ImageView.class);
    target.tvFinishContent = Utils.findRequiredViewAsType(source, R.id.tv_finish_content, "field 'tvFinishContent'", TextView.class);
    // A view that also takes clicks is found once, cast for the field and reused for the listener;
    // the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_postcard, "field 'tvPostcard' and method 'onViewClicked'");
    target.tvPostcard = Utils.castView(view, R.id.tv_postcard, "field 'tvPostcard'", TextView.class);
    postcardView = view;
    // ButterKnife's debouncing listener turns a quick double tap into a single doClick call, so
    // onViewClicked does not run twice for one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_restart, "field 'tvRestart' and method 'onViewClicked'");
    target.tvRestart = Utils.castView(view, R.id.tv_restart, "field 'tvRestart'", TextView.class);
    restartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFinishSign = Utils.findRequiredViewAsType(source, R.id.tv_finish_sign, "field 'tvFinishSign'", TextView.class);
    target.appbar21 = Utils.findRequiredViewAsType(source, R.id.appbar_21, "field 'appbar21'", AppBarLayout.class);
    target.rvWordSelect = Utils.findRequiredViewAsType(source, R.id.rv_word_select, "field 'rvWordSelect'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    leftView = view;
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
  }

  @Override
  public void unbind() {
    PracticeFinishActivity target = this.target;
    // Throwing here makes a second unbind fail loudly instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFinishBg = null;
    target.tvFinishContent = null;
    target.tvPostcard = null;
    target.tvRestart = null;
    target.tvFinishSign = null;
    target.appbar21 = null;
    target.rvWordSelect = null;
    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.headAll = null;

    // Clearing the listener drops the anonymous listener, which holds the activity, from a view
    // that may outlive it.
    postcardView.setOnClickListener(null);
    postcardView = null;
    restartView.setOnClickListener(null);
    restartView = null;
    leftView.setOnClickListener(null);
    leftView = null;
  }
}
