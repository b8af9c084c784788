/*
 * ButterKnife binder that finds the main screen's pager, radio group, online icon, online layout
 * and course radio button under the given root view and stores them in MainActivity's fields.
 * unbind() clears those fields and can succeed only once.
 */
package com.raltavio.client.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavio.client.R;
import com.raltavio.client.widgets.CustomViewPager;


public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the named type. The
   * quoted text names the field in that error.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", CustomViewPager.class);
    target.rg_group = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rg_group'", RadioGroup.class);
    target.onlineIv = Utils.findRequiredViewAsType(source, R.id.online_iv, "field 'onlineIv'", ImageView.class);
    target.onlineLl = Utils.findRequiredViewAsType(source, R.id.online_ll, "field 'onlineLl'", RelativeLayout.class);
    target.rbCourse = Utils.findRequiredViewAsType(source, R.id.rb_course, "field 'rbCourse'", RadioButton.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.rg_group = null;
    target.onlineIv = null;
    target.onlineLl = null;
    target.rbCourse = null;
  }
}
