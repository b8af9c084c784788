/*
 * Binds the six view fields of a ClassTabView from a source view and later clears them. The
 * constructor looks up each id with findRequiredViewAsType, which throws if a view is missing or
 * has the wrong type. unbind sets the same fields back to null.
 */
package com.client.ytkorean.module_experience.widgets;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ytejapanese.client.module_experience.R;


public class ClassTabView_ViewBinding implements Unbinder {
    private ClassTabView target;

    public ClassTabView_ViewBinding(ClassTabView target, View source) {
        this.target = target;

        target.rbTab1 = Utils.findRequiredViewAsType(source, R.id.rb_tab1, "field 'rbTab1'", RadioButton.class);
        target.rbTab2 = Utils.findRequiredViewAsType(source, R.id.rb_tab2, "field 'rbTab2'", RadioButton.class);
        target.rbTab3 = Utils.findRequiredViewAsType(source, R.id.rb_tab3, "field 'rbTab3'", RadioButton.class);
        target.rbTab4 = Utils.findRequiredViewAsType(source, R.id.rb_tab4, "field 'rbTab4'", RadioButton.class);
        target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
        target.rvTabClass = Utils.findRequiredViewAsType(source, R.id.rv_tab_class, "field 'rvTabClass'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ClassTabView target = this.target;
        // unbind may run only once. The target reference is cleared before the fields, so a second
        // call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbTab1 = null;
        target.rbTab2 = null;
        target.rbTab3 = null;
        target.rbTab4 = null;
        target.rgTab = null;
        target.rvTabClass = null;
    }
}
