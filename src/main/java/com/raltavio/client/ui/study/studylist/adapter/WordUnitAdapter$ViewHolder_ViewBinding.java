/*
 * Fills the seven view fields of a WordUnitAdapter.ViewHolder from its item view and clears them
 * again on unbind. The holder's constructor reaches this class through ButterKnife.bind, so every
 * field is set before the constructor hides and fades the lesson list. Each lookup is by id with a
 * type check.
 */
package com.raltavio.client.ui.study.studylist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavio.client.R;


public class WordUnitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WordUnitAdapter.ViewHolder target;

  public WordUnitAdapter$ViewHolder_ViewBinding(WordUnitAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvUnitPos = Utils.findRequiredViewAsType(source, R.id.tv_unit_pos, "field 'tvUnitPos'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvUnitTitle = Utils.findRequiredViewAsType(source, R.id.tv_unit_title, "field 'tvUnitTitle'", TextView.class);
    target.tvUnitNum = Utils.findRequiredViewAsType(source, R.id.tv_unit_num, "field 'tvUnitNum'", TextView.class);
    // ivZhankai is the arrow that ViewHolder rotates on expand and collapse, and rvZhankai is the
    // nested lesson list that serves as the expandable view.
    target.ivZhankai = Utils.findRequiredViewAsType(source, R.id.iv_zhankai, "field 'ivZhankai'", ImageView.class);
    target.rvZhankai = Utils.findRequiredViewAsType(source, R.id.rv_zhankai, "field 'rvZhankai'", RecyclerView.class);
    // rl_change must be a LinearLayout here, or the type check throws.
    target.rlChange = Utils.findRequiredViewAsType(source, R.id.rl_change, "field 'rlChange'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WordUnitAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind fail at the check above.
    this.target = null;

    // After this the holder no longer refers to any of its views.
    target.tvUnitPos = null;
    target.tvUnit = null;
    target.tvUnitTitle = null;
    target.tvUnitNum = null;
    target.ivZhankai = null;
    target.rvZhankai = null;
    target.rlChange = null;
  }
}
