/*
 * Connects the six view fields of a SuperviseTabAdapter row holder to the views inside one
 * inflated row, and clears them on unbind.
 */
package com.client.ytkorean.module_experience.ui.experience.supervise.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.module_experience.widgets.StrokeTextView;
import com.ytejapanese.client.module_experience.R;


public class SuperviseTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SuperviseTabAdapter.ViewHolder target;

  /**
   * Lookups are by id with a type check; a missing view or one of another class throws an
   * exception that names the field, so the row layout must keep all six ids.
   */
  public SuperviseTabAdapter$ViewHolder_ViewBinding(SuperviseTabAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTabStep = Utils.findRequiredViewAsType(source, R.id.tv_tab_step, "field 'tvTabStep'", StrokeTextView.class);
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.ivAlpaca = Utils.findRequiredViewAsType(source, R.id.iv_alpaca, "field 'ivAlpaca'", ImageView.class);
    target.ivZhankai = Utils.findRequiredViewAsType(source, R.id.iv_zhankai, "field 'ivZhankai'", ImageView.class);
    target.rlChange = Utils.findRequiredViewAsType(source, R.id.rl_change, "field 'rlChange'", RelativeLayout.class);
    target.rvZhankai = Utils.findRequiredViewAsType(source, R.id.rv_zhankai, "field 'rvZhankai'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SuperviseTabAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so calling unbind twice throws rather than acting
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's fields are null, and binding data to it again would fail.
    target.tvTabStep = null;
    target.tvTabTitle = null;
    target.ivAlpaca = null;
    target.ivZhankai = null;
    target.rlChange = null;
    target.rvZhankai = null;
  }
}
