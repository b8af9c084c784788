/*
 * Binds the seven ExamIndexFragment view fields to views found by id under source, and clears them
 * on unbind. findRequiredViewAsType throws when an id is absent or its view has another type,
 * naming the field in the message.
 */
package com.raltavio.client.ui.exam;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavio.client.R;
import com.raltavio.client.widgets.CustomSlidingTabLayout;
import com.raltavio.client.widgets.CustomViewPager;


public class ExamIndexFragment_ViewBinding implements Unbinder {
  private ExamIndexFragment target;

  public ExamIndexFragment_ViewBinding(ExamIndexFragment target, View source) {
    this.target = target;

    target.mCl = Utils.findRequiredViewAsType(source, R.id.mCl, "field 'mCl'", TextView.class);
    target.mError = Utils.findRequiredViewAsType(source, R.id.mError, "field 'mError'", TextView.class);
    target.mCollect = Utils.findRequiredViewAsType(source, R.id.mCollect, "field 'mCollect'", TextView.class);
    target.mWorked = Utils.findRequiredViewAsType(source, R.id.mWorked, "field 'mWorked'", TextView.class);
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.mMenu, "field 'mMenu'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", CustomSlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    ExamIndexFragment target = this.target;
    // unbind works once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy.
    target.mCl = null;
    target.mError = null;
    target.mCollect = null;
    target.mWorked = null;
    target.mMenu = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
