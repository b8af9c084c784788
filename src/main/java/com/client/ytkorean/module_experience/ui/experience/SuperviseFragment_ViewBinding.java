/*
 * Injects the fragment's three views from the inflated layout and clears them again on unbind.
 * Each lookup is required, so a layout that lacks one of these ids, or holds the wrong view type
 * for it, fails while this object is being built. unbind may run only once: the first call clears
 * target, and a second call throws IllegalStateException.
 */
package com.client.ytkorean.module_experience.ui.experience;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.module_experience.widgets.ClassTabView;
import com.ytejapanese.client.module_experience.R;


public class SuperviseFragment_ViewBinding implements Unbinder {
    private SuperviseFragment target;

    public SuperviseFragment_ViewBinding(SuperviseFragment superviseFragment, View view) {
        this.target = superviseFragment;
        superviseFragment.ctab = Utils.findRequiredViewAsType(view, R.id.ctab, "field 'ctab'", ClassTabView.class);
        superviseFragment.rlTab = Utils.findRequiredViewAsType(view, R.id.rl_tab, "field 'rlTab'", LinearLayout.class);
        superviseFragment.rlCover = Utils.findRequiredViewAsType(view, R.id.rl_cover, "field 'rlCover'", FrameLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        SuperviseFragment superviseFragment = this.target;
        if (superviseFragment != null) {
            this.target = null;
            superviseFragment.ctab = null;
            superviseFragment.rlTab = null;
            superviseFragment.rlCover = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
