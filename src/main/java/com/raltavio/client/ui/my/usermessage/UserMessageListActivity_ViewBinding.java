/*
 * Connects UserMessageListActivity to its layout: the constructor looks up each bound id in
 * source, casts it to the field's type and assigns it. It also routes the back icon's clicks to
 * onViewClicked. unbind reverses all of this once.
 */
package com.raltavio.client.ui.my.usermessage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltavio.client.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;


public class UserMessageListActivity_ViewBinding implements Unbinder {
  private UserMessageListActivity target;

  private View ivLeftView;

  /**
   * findRequiredView and the castView variants throw when an id is missing or has the wrong type,
   * naming the field in the message.
   */
  public UserMessageListActivity_ViewBinding(final UserMessageListActivity target, View source) {
    this.target = target;

    View view;
    // iv_left fills a field and also receives a click listener, so the view is kept in ivLeftView
    // for unbind to detach the listener. Clicks reach onViewClicked through
    // DebouncingOnClickListener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.ptrframe = Utils.findRequiredViewAsType(source, R.id.ptrframe, "field 'ptrframe'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    UserMessageListActivity target = this.target;
    // Clearing target first makes a second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.headAll = null;
    target.rvMessage = null;
    target.ivEmpty = null;
    target.ptrframe = null;

    // The saved view is used because target.ivLeft has just been set to null.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
