/*
 * Connects ReviewFinishActivity's annotated view fields to the inflated layout. The constructor
 * finds each view by id under source and stores it straight into the activity's package-private
 * fields. unbind later sets every one of those fields back to null, so the activity stops
 * referring to its views. The constructor must run before the fields are read, and unbind may run
 * only once per binding.
 */
package com.raltavio.client.ui.review.reviewfinish;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavio.client.R;
import com.raltavio.client.widgets.html.HtmlTextView;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

public class ReviewFinishActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; null once unbind has run, which marks the binding as
     * cleared.
     */
    private ReviewFinishActivity target;

    public ReviewFinishActivity_ViewBinding(ReviewFinishActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class. The quoted field name appears in that error. A renamed layout id therefore fails
        // here at bind time, not later as a null view.
        target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
        target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
        target.rlNum1 = Utils.findRequiredViewAsType(source, R.id.rl_num1, "field 'rlNum1'", ShadowRelativeLayout.class);
        target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
        target.rlNum2 = Utils.findRequiredViewAsType(source, R.id.rl_num2, "field 'rlNum2'", ShadowRelativeLayout.class);
        target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tvNum3'", TextView.class);
        target.rlNum3 = Utils.findRequiredViewAsType(source, R.id.rl_num3, "field 'rlNum3'", ShadowRelativeLayout.class);
        target.tvNum4 = Utils.findRequiredViewAsType(source, R.id.tv_num4, "field 'tvNum4'", TextView.class);
        target.rlNum4 = Utils.findRequiredViewAsType(source, R.id.rl_num4, "field 'rlNum4'", ShadowRelativeLayout.class);
        target.rlNumAll = Utils.findRequiredViewAsType(source, R.id.rl_num_all, "field 'rlNumAll'", LinearLayout.class);
        target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
        target.tvReviewHave = Utils.findRequiredViewAsType(source, R.id.tv_review_have, "field 'tvReviewHave'", HtmlTextView.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
        target.tvNum5 = Utils.findRequiredViewAsType(source, R.id.tv_num5, "field 'tvNum5'", TextView.class);
        target.rlNum5 = Utils.findRequiredViewAsType(source, R.id.rl_num5, "field 'rlNum5'", ShadowRelativeLayout.class);
    }

    @Override
    public void unbind() {
        ReviewFinishActivity target = this.target;
        // A second unbind call throws instead of clearing an activity that is no longer held.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so a partly cleared binding still
        // counts as cleared.
        this.target = null;

        // Every field set in the constructor is nulled here, so a new @BindView field needs a line
        // in both places.
        target.tvCenter = null;
        target.tvNum1 = null;
        target.rlNum1 = null;
        target.tvNum2 = null;
        target.rlNum2 = null;
        target.tvNum3 = null;
        target.rlNum3 = null;
        target.tvNum4 = null;
        target.rlNum4 = null;
        target.rlNumAll = null;
        target.ivGood = null;
        target.tvReviewHave = null;
        target.ivLeft = null;
        target.tvHeadback = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.headAll = null;
        target.tvNum5 = null;
        target.rlNum5 = null;
    }
}
