/*
 * Connects RadioListActivity's seven annotated view fields, including the radio RecyclerView, to
 * views found under a root view, and clears them in unbind. A binding can be unbound only once; a
 * second call throws.
 */
package com.raltavio.client.ui.wordradio.radiolist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavio.client.R;


public class RadioListActivity_ViewBinding implements Unbinder {
  private RadioListActivity target;

  public RadioListActivity_ViewBinding(RadioListActivity target, View source) {
    this.target = target;

    // Lookups throw when an id is missing from the layout or the view has another class, so the
    // layout must contain all seven ids.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.rvRadioList = Utils.findRequiredViewAsType(source, R.id.rv_radio_list, "field 'rvRadioList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RadioListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the check above rejects
    // any later call.
    this.target = null;

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.headAll = null;
    target.rvRadioList = null;
  }
}
