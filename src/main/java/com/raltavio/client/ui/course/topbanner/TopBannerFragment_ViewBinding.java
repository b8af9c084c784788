/*
 * Connects TopBannerFragment's six view fields to views in the inflated layout and sends clicks on
 * the banner, sign-up and share images to onViewClicked. ButterKnife.bind in the fragment creates
 * it, and unbind clears everything the constructor set. The three clickable views are kept in
 * fields so unbind can remove their listeners.
 */
package com.raltavio.client.ui.course.topbanner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltavio.client.R;


public class TopBannerFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind sees null and throws.
     */
    private TopBannerFragment target;

    private View viewTopbanner;
    private View viewPostSign;
    private View viewSignMore;

    public TopBannerFragment_ViewBinding(final TopBannerFragment target, View source) {
        this.target = target;

        View view;
        // Throws with the quoted description if the id is missing from the layout, so a layout
        // lacking the view fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.iv_topbanner, "field 'ivTopbanner' and method 'onViewClicked'");
        target.ivTopbanner = Utils.castView(view, R.id.iv_topbanner, "field 'ivTopbanner'", ImageView.class);
        viewTopbanner = view;
        // The debouncing listener suppresses rapid repeat clicks before forwarding to
        // onViewClicked, which picks its branch by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
        target.tvStopSignCl = Utils.findRequiredViewAsType(source, R.id.tv_stop_sign_cl, "field 'tvStopSignCl'", TextView.class);
        target.tvStopTime = Utils.findRequiredViewAsType(source, R.id.tv_stop_time, "field 'tvStopTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_post_sign, "field 'ivPostSign' and method 'onViewClicked'");
        target.ivPostSign = Utils.castView(view, R.id.iv_post_sign, "field 'ivPostSign'", ImageView.class);
        viewPostSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sign_more, "field 'ivSignMore' and method 'onViewClicked'");
        target.ivSignMore = Utils.castView(view, R.id.iv_sign_more, "field 'ivSignMore'", ImageView.class);
        viewSignMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TopBannerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTopbanner = null;
        target.tvLiveTime = null;
        target.tvStopSignCl = null;
        target.tvStopTime = null;
        target.ivPostSign = null;
        target.ivSignMore = null;

        // Removing the listeners drops the anonymous classes that hold the fragment, so the views
        // no longer keep it reachable.
        viewTopbanner.setOnClickListener(null);
        viewTopbanner = null;
        viewPostSign.setOnClickListener(null);
        viewPostSign = null;
        viewSignMore.setOnClickListener(null);
        viewSignMore = null;
    }
}
