/*
 * Binds the activity's eight annotated view fields to views found in the inflated layout, and
 * clears them again on unbind. The constructor does the lookups, each of which fails if the id is
 * missing or the view has another type, and unbind() reverses them.
 */
package com.client.ytkorean.module_experience.ui.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ytejapanese.client.module_experience.R;


public class MvpWebViewActivity_ViewBinding implements Unbinder {
    private MvpWebViewActivity target;

    public MvpWebViewActivity_ViewBinding(MvpWebViewActivity target, View source) {
        this.target = target;

        // Each string names the field and is used only in the error message when the lookup fails.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_Bar, "field 'progressBar'", ProgressBar.class);
        target.wvM = Utils.findRequiredViewAsType(source, R.id.wv_m, "field 'wvM'", WebView.class);
        target.ivLeft2 = Utils.findRequiredViewAsType(source, R.id.iv_left2, "field 'ivLeft2'", ImageView.class);
    }

    @Override
    public void unbind() {
        MvpWebViewActivity target = this.target;
        // A second unbind() throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the activity's references to the views, so wvM is null
        // after this.
        target.ivLeft = null;
        target.tvHeadback = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.headAll = null;
        target.progressBar = null;
        target.wvM = null;
        target.ivLeft2 = null;
    }
}
