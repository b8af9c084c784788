/*
 * Connects ErrorWordListActivity's annotated fields to the views under a layout root and sends
 * clicks on the back icon, the right text and the start button to onViewClicked. The constructor
 * fills every field, and unbind undoes all of it in one call. Each lookup is required, so a
 * missing view or a view of the wrong type fails at bind time with a message that names the field.
 */
package com.raltavio.client.ui.error;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltavio.client.R;


public class ErrorWordListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings are cleared.
     */
    private ErrorWordListActivity target;

    /**
     * The three click targets are kept so unbind can remove the listeners set on them.
     */
    private View ivLeftView;
    private View tvRightView;
    private View tvStartReviewView;

    public ErrorWordListActivity_ViewBinding(final ErrorWordListActivity target, View source) {
        this.target = target;

        View view;
        // Found once and used both for the field and for the click listener, because the back icon
        // is a field and also a click target.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to the
        // activity's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Fields without a click handler need only a typed lookup, which checks the class in the
        // same call.
        target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
        target.tvWordNum = Utils.findRequiredViewAsType(source, R.id.tv_word_num, "field 'tvWordNum'", TextView.class);
        target.rvReviewList = Utils.findRequiredViewAsType(source, R.id.rv_review_list, "field 'rvReviewList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_start_review, "field 'tvStartReview' and method 'onViewClicked'");
        target.tvStartReview = Utils.castView(view, R.id.tv_start_review, "field 'tvStartReview'", TextView.class);
        tvStartReviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ErrorWordListActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the fields so the binding no longer counts as active.
            this.target = null;

            target.ivLeft = null;
            target.tvHeadback = null;
            target.tvTitle = null;
            target.ivRight = null;
            target.tvRight = null;
            target.headAll = null;
            target.tvWordNum = null;
            target.rvReviewList = null;
            target.tvStartReview = null;
            // Removes the click listeners, which reference the activity, before dropping the view
            // references.
            ivLeftView.setOnClickListener(null);
            ivLeftView = null;
            tvRightView.setOnClickListener(null);
            tvRightView = null;
            tvStartReviewView.setOnClickListener(null);
            tvStartReviewView = null;
        }
    }
}
