/*
 * Each field is filled by looking up its view by id in the inflated layout and casting it to the
 * field's type. unbind() then nulls all three fields and drops the target, so a second unbind
 * throws instead of repeating.
 */
package com.raltavio.client.ui.init;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavio.client.R;

/**
 * Binds the launcher's welcome image and its download progress bar and text (ButterKnife's
 * binding of InitActivity's @BindView fields).
 */
public class InitActivity_ViewBinding implements Unbinder {
    private InitActivity target;

    public InitActivity_ViewBinding(InitActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
        // type; the quoted field name only feeds that error message.
        target.ivWelcome = Utils.findRequiredViewAsType(source, R.id.iv_welcome, "field 'ivWelcome'", ImageView.class);
        target.sbDownload = Utils.findRequiredViewAsType(source, R.id.mDownload, "field 'sbDownload'", ProgressBar.class);
        target.tvSb = Utils.findRequiredViewAsType(source, R.id.tv_sb, "field 'tvSb'", TextView.class);
    }

    @Override
    public void unbind() {
        InitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind call hits the check above.
        this.target = null;

        target.ivWelcome = null;
        target.sbDownload = null;
        target.tvSb = null;
    }
}
