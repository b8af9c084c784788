/*
 * Connects SuperviseTabFragment's six view fields to views in an inflated layout and clears them
 * again on unbind.
 */
package com.client.ytkorean.module_experience.ui.experience.supervise;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.module_experience.widgets.MyRecycle;
import com.ytejapanese.client.module_experience.R;


public class SuperviseTabFragment_ViewBinding implements Unbinder {
  private SuperviseTabFragment target;

  /**
   * Each lookup by id throws an exception naming the field when the view is missing or of another
   * type, so a layout that drops one of these ids fails at bind time.
   */
  public SuperviseTabFragment_ViewBinding(SuperviseTabFragment target, View source) {
    this.target = target;

    target.rbTab1 = Utils.findRequiredViewAsType(source, R.id.rb_tab1, "field 'rbTab1'", RadioButton.class);
    target.rbTab2 = Utils.findRequiredViewAsType(source, R.id.rb_tab2, "field 'rbTab2'", RadioButton.class);
    target.rbTab3 = Utils.findRequiredViewAsType(source, R.id.rb_tab3, "field 'rbTab3'", RadioButton.class);
    target.rbTab4 = Utils.findRequiredViewAsType(source, R.id.rb_tab4, "field 'rbTab4'", RadioButton.class);
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
    target.rvTabClass = Utils.findRequiredViewAsType(source, R.id.rv_tab_class, "field 'rvTabClass'", MyRecycle.class);
  }

  @Override
  public void unbind() {
    SuperviseTabFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets setTabData see rvTabClass as null and hold its data until the views
    // are bound again.
    target.rbTab1 = null;
    target.rbTab2 = null;
    target.rbTab3 = null;
    target.rbTab4 = null;
    target.rgTab = null;
    target.rvTabClass = null;
  }
}
