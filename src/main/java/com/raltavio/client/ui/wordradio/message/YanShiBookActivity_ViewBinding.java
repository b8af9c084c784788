/*
 * Links YanShiBookActivity's eight view fields to views found by id in a source hierarchy, and
 * routes clicks on the back icon to onViewClicked. Every lookup is a required one, so a layout
 * that lacks one of these ids, or has it on a different view type, fails while the constructor
 * runs. unbind reverses both steps and may run only once.
 */
package com.raltavio.client.ui.wordradio.message;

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


public class YanShiBookActivity_ViewBinding implements Unbinder {
  private YanShiBookActivity target;

  /**
   * The clickable view is kept apart from target.ivLeft. This lets unbind remove its listener
   * after the activity's field has already been set to null.
   */
  private View ivLeftView;

  public YanShiBookActivity_ViewBinding(final YanShiBookActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive before the first one has
    // been handled, and passes the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.inviteHead = Utils.findRequiredViewAsType(source, R.id.invite_head, "field 'inviteHead'", RelativeLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YanShiBookActivity target = this.target;
    // target is cleared before the fields are set to null. A second call therefore fails with
    // IllegalStateException instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivLeft = null;
    target.tvHeadback = null;
    target.ivRight = null;
    target.tvRight = null;
    target.headAll = null;
    target.inviteHead = null;
    target.mRecycleView = null;

    // Removing the listener drops the anonymous class's hold on target, so the back icon no longer
    // keeps the activity reachable.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
