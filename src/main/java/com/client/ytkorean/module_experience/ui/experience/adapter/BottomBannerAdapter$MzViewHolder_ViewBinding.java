/*
 * Binds the banner holder's single ImageView by id when the holder is built, and releases it on
 * unbind. A missing or mistyped view fails at bind time. A second unbind throws because target has
 * already been set to null.
 */
package com.client.ytkorean.module_experience.ui.experience.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ytejapanese.client.module_experience.R;


public class BottomBannerAdapter$MzViewHolder_ViewBinding implements Unbinder {
    private BottomBannerAdapter.MzViewHolder target;

    public BottomBannerAdapter$MzViewHolder_ViewBinding(final BottomBannerAdapter.MzViewHolder mzViewHolder, View view) {
        this.target = mzViewHolder;
        mzViewHolder.ivTopbanner = Utils.findRequiredViewAsType(view, R.id.iv_topbanner, "field 'ivTopbanner'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        BottomBannerAdapter.MzViewHolder mzViewHolder = this.target;
        if (mzViewHolder != null) {
            this.target = null;
            mzViewHolder.ivTopbanner = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
