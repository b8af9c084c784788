/*
 * Fills a NumAreaAdapter.ViewHolder's two text fields and its row layout from the item view by id,
 * and fails if any of them is absent. unbind nulls those fields again. No listeners are attached
 * here; the row's click is set up by the holder itself.
 */
package com.raltavio.client.ui.login.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavio.client.R;


public class NumAreaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NumAreaAdapter.ViewHolder target;

  public NumAreaAdapter$ViewHolder_ViewBinding(NumAreaAdapter.ViewHolder target, View source) {
    this.target = target;

    target.areaTv1 = Utils.findRequiredViewAsType(source, R.id.area_tv1, "field 'areaTv1'", TextView.class);
    target.areaTv2 = Utils.findRequiredViewAsType(source, R.id.area_tv2, "field 'areaTv2'", TextView.class);
    target.area1 = Utils.findRequiredViewAsType(source, R.id.area1, "field 'area1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NumAreaAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.areaTv1 = null;
    target.areaTv2 = null;
    target.area1 = null;
  }
}
