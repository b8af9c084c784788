/*
 * Connects the views of PracticeErrorFinishActivity's layout to the activity's package-private
 * fields and routes clicks on the postcard, restart and back views to its onViewClicked. The
 * constructor runs once with the inflated root view, looking up each id and failing at once if one
 * is missing or of another type. unbind reverses the work, clearing every field and listener, and
 * may be called only once.
 */
package com.raltavio.client.ui.practice.practicefinish;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltavio.client.R;


public class PracticeErrorFinishActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks the bindings as cleared.
     */
    private PracticeErrorFinishActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners after the activity's
     * fields have been nulled.
     */
    private View postcardView;
    private View restartView;
    private View leftView;

    public PracticeErrorFinishActivity_ViewBinding(final PracticeErrorFinishActivity target, View source) {
        this.target = target;

        // The quoted description only names the field in the exception thrown when the id is
        // absent or the view cannot be cast to ImageView.
        target.ivFinishBg = Utils.findRequiredViewAsType(source, R.id.iv_finish_bg, "field 'ivFinishBg'", ImageView.class);
        target.tvFinishContent = Utils.findRequiredViewAsType(source, R.id.tv_finish_content, "field 'tvFinishContent'", TextView.class);

        View view;
        // A view that fills a field and also carries a click handler is found once untyped and
        // then cast, so one lookup serves both uses.
        view = Utils.findRequiredView(source, R.id.tv_postcard, "field 'tvPostcard' and method 'onViewClicked'");
        target.tvPostcard = Utils.castView(view, R.id.tv_postcard, "field 'tvPostcard'", TextView.class);
        postcardView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_restart, "field 'tvRestart' and method 'onViewClicked'");
        target.tvRestart = Utils.castView(view, R.id.tv_restart, "field 'tvRestart'", TextView.class);
        restartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.tvFinishSign = Utils.findRequiredViewAsType(source, R.id.tv_finish_sign, "field 'tvFinishSign'", TextView.class);
        target.rvWordSelect = Utils.findRequiredViewAsType(source, R.id.rv_word_select, "field 'rvWordSelect'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        leftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
        target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PracticeErrorFinishActivity target = this.target;
        // A second unbind finds target null and throws IllegalStateException instead of touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that, if anything below fails, the binder already counts as
        // unbound.
        this.target = null;

        target.ivFinishBg = null;
        target.tvFinishContent = null;
        target.tvPostcard = null;
        target.tvRestart = null;
        target.tvFinishSign = null;
        target.rvWordSelect = null;
        target.ivLeft = null;
        target.tvHeadback = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.headAll = null;
        target.rlAll = null;

        // Removing the listeners stops the views from holding the anonymous classes, which capture
        // the activity.
        postcardView.setOnClickListener(null);
        postcardView = null;
        restartView.setOnClickListener(null);
        restartView = null;
        leftView.setOnClickListener(null);
        leftView = null;
    }
}
