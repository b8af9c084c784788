/*
 * Binds ErrorSettingActivity's thirteen annotated fields to the views under a layout root and
 * sends clicks on the back icon, the guide icon and the start button to onViewClicked. Each lookup
 * is required, so a missing view or a view of another type fails at bind time with a message
 * naming the field. unbind reverses every field assignment and listener, and the target reference
 * doubles as the flag that says whether the bindings are active.
 */
package com.raltavio.client.ui.error.errorword;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltavio.client.R;
import com.raltavio.client.widgets.HorizontalSelectedView;
import com.raltavio.client.widgets.modeRecycleView.ModeDetailView;


public class ErrorSettingActivity_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind and null afterwards.
     */
    private ErrorSettingActivity target;

    /**
     * The three click targets, kept so unbind can detach their listeners.
     */
    private View ivLeftView;
    private View ivRightView;
    private View tvStartPracticeView;

    public ErrorSettingActivity_ViewBinding(final ErrorSettingActivity target, View source) {
        this.target = target;

        View view;
        // The back icon is both a field and a click target, so it is found once with
        // findRequiredView and then cast to ImageView.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        // Suppresses rapid repeat taps before forwarding the click to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The guide icon uses the same find-then-cast steps because it also has a click handler.
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Plain fields use findRequiredViewAsType, which finds the view and checks its type in one
        // call.
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
        target.tvErrorTopSign = Utils.findRequiredViewAsType(source, R.id.tv_error_top_sign, "field 'tvErrorTopSign'", TextView.class);
        target.tvErrorNum = Utils.findRequiredViewAsType(source, R.id.tv_error_num, "field 'tvErrorNum'", TextView.class);
        target.tvChooseSign = Utils.findRequiredViewAsType(source, R.id.tv_choose_sign, "field 'tvChooseSign'", TextView.class);
        // Custom widgets bind the same way, with the type check done against their own classes.
        target.hwSelect = Utils.findRequiredViewAsType(source, R.id.hw_select, "field 'hwSelect'", HorizontalSelectedView.class);
        // The start button again needs the separate find and cast, since its view is also kept for
        // the listener.
        view = Utils.findRequiredView(source, R.id.tv_start_practice, "field 'tvStartPractice' and method 'onViewClicked'");
        target.tvStartPractice = Utils.castView(view, R.id.tv_start_practice, "field 'tvStartPractice'", TextView.class);
        tvStartPracticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.modeView = Utils.findRequiredViewAsType(source, R.id.mode_view, "field 'modeView'", ModeDetailView.class);
        target.rlNumChoose = Utils.findRequiredViewAsType(source, R.id.rl_num_choose, "field 'rlNumChoose'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ErrorSettingActivity target = this.target;
        // A second call throws, so each binding can be unbound only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling the target first marks the bindings as cleared before the fields are
            // released.
            this.target = null;

            target.ivLeft = null;
            target.tvHeadback = null;
            target.tvTitle = null;
            target.ivRight = null;
            target.tvRight = null;
            target.headAll = null;
            target.tvErrorTopSign = null;
            target.tvErrorNum = null;
            target.tvChooseSign = null;
            target.hwSelect = null;
            target.tvStartPractice = null;
            target.modeView = null;
            target.rlNumChoose = null;
            // Listeners are removed before the references are dropped, so the views stop
            // forwarding clicks to the activity.
            ivLeftView.setOnClickListener(null);
            ivLeftView = null;
            ivRightView.setOnClickListener(null);
            ivRightView = null;
            tvStartPracticeView.setOnClickListener(null);
            tvStartPracticeView = null;
        }
    }
}
