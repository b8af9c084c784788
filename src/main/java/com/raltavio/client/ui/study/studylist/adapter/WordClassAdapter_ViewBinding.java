/*
 * Looks up the three lesson-row TextViews in a given view and assigns them to a WordClassAdapter's
 * fields, then clears those fields again on unbind.
 */
package com.raltavio.client.ui.study.studylist.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavio.client.R;


public class WordClassAdapter_ViewBinding implements Unbinder {
  private WordClassAdapter target;

  public WordClassAdapter_ViewBinding(WordClassAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and the
    // quoted field name appears in that error.
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvClassNum = Utils.findRequiredViewAsType(source, R.id.tv_class_num, "field 'tvClassNum'", TextView.class);
    target.tvClassStatus = Utils.findRequiredViewAsType(source, R.id.tv_class_status, "field 'tvClassStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    WordClassAdapter target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassName = null;
    target.tvClassNum = null;
    target.tvClassStatus = null;
  }
}
