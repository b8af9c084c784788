/*
 * Looks up the pager and indicator by id and assigns them to SplashActivity's fields; unbind nulls
 * both and throws if called again.
 */
package com.raltavio.client.ui.splash;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavio.client.R;
import com.raltavio.client.widgets.SplashIndicatorView;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.mSplashIndicatorView = Utils.findRequiredViewAsType(source, R.id.mSplashIndicatorView, "field 'mSplashIndicatorView'", SplashIndicatorView.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mSplashIndicatorView = null;
    }
}
