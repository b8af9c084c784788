/*
 * Connects a PhoneAreaActivity to the views of its layout. The constructor looks up each required
 * view under source by id and stores it in the activity's matching field. It also makes the back
 * image call onViewClicked through a debouncing listener. unbind later clears those fields and
 * detaches the listener. The activity's view fields are filled only once this constructor has run,
 * and unbind can succeed only once.
 */
package com.raltavio.client.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltavio.client.R;


public class PhoneAreaActivity_ViewBinding implements Unbinder {
  private PhoneAreaActivity target;

  /**
   * Kept apart from target.ivLeft so that unbind can still remove the click listener after the
   * activity's fields have been nulled.
   */
  private View ivLeftView;

  public PhoneAreaActivity_ViewBinding(final PhoneAreaActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing iv_left view is reported
    // against both of them.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener filters out rapid repeated taps before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.rvArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'rvArea'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PhoneAreaActivity target = this.target;
    // A second unbind throws instead of silently repeating, because the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.headAll = null;
    target.tvLine = null;
    target.rvArea = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
