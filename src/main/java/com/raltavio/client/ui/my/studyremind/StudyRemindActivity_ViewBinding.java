/*
 * Binds a StudyRemindActivity's views, found under a given root view, into the activity's fields,
 * and sends clicks on the back image and the repeat row to its onViewClicked. unbind clears those
 * fields and detaches both listeners. The two clickable views are also kept in this object,
 * because by the time their listeners are removed the activity's own fields are already null.
 */
package com.raltavio.client.ui.my.studyremind;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltavio.client.R;
import com.raltavio.client.widgets.wheelview.WheelView;


public class StudyRemindActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null value to detect that bindings
     * were already cleared.
     */
    private StudyRemindActivity target;

    private View viewIvLeft;

    private View viewRlRepeat;

    /**
     * Every lookup is required: ButterKnife's Utils throws if an id is missing or the view has a
     * different type, and the quoted text names the field in that error.
     */
    public StudyRemindActivity_ViewBinding(final StudyRemindActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        viewIvLeft = view;
        // DebouncingOnClickListener ignores clicks that come in rapid succession, so a double tap
        // on the back image calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
        target.switchRemind = Utils.findRequiredViewAsType(source, R.id.switch_remind, "field 'switchRemind'", Switch.class);
        target.hour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'hour'", WheelView.class);
        target.minute = Utils.findRequiredViewAsType(source, R.id.minute, "field 'minute'", WheelView.class);
        target.tvRepeatTime = Utils.findRequiredViewAsType(source, R.id.tv_repeat_time, "field 'tvRepeatTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_repeat, "field 'rlRepeat' and method 'onViewClicked'");
        target.rlRepeat = Utils.castView(view, R.id.rl_repeat, "field 'rlRepeat'", LinearLayout.class);
        viewRlRepeat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        StudyRemindActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvHeadback = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.headAll = null;
        target.switchRemind = null;
        target.hour = null;
        target.minute = null;
        target.tvRepeatTime = null;
        target.rlRepeat = null;

        // The held views, not the activity fields nulled above, are used here to remove the click
        // listeners.
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
        viewRlRepeat.setOnClickListener(null);
        viewRlRepeat = null;
    }
}
