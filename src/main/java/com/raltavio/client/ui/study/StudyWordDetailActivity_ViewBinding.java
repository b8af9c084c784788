/*
 * Binds the study word detail activity's views, looked up by id under a root view, onto the
 * activity's fields. Clicks on the left image, the right text and the practice text all go to the
 * activity's onViewClicked. The constructor fails at once if any id is missing or holds a view of
 * the wrong type. It keeps the three clickable views so that unbind can remove their listeners
 * after the activity's fields have been cleared. unbind may run only once, because target doubles
 * as the "still bound" flag.
 */
package com.raltavio.client.ui.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltavio.client.R;
import com.raltavio.client.widgets.DelRecycleView;


public class StudyWordDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind sets it to null, and a second unbind then throws instead
     * of clearing twice.
     */
    private StudyWordDetailActivity target;

    /**
     * Kept apart from target.ivLeft because unbind nulls the activity field before it removes this
     * view's listener.
     */
    private View viewIvLeft;

    private View viewTvRight;

    private View viewTvPractice;

    public StudyWordDetailActivity_ViewBinding(final StudyWordDetailActivity target,
                                               View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description names both the field and
        // the click method so the error says what was expected.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView, so a layout change that swaps the
        // widget type fails here rather than later.
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        viewIvLeft = view;
        // The clicked view is passed through so onViewClicked can tell the three sources apart by
        // their ids; the debouncing listener drops a click that follows another too closely.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call; these views get no
        // listener, so no reference to them is kept here.
        target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
        target.rvWord = Utils.findRequiredViewAsType(source, R.id.rv_word, "field 'rvWord'", DelRecycleView.class);
        target.tvStudyDetailSign = Utils.findRequiredViewAsType(source, R.id.tv_study_detail_sign, "field 'tvStudyDetailSign'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_practice, "field 'tvPractice' and method 'onViewClicked'");
        target.tvPractice = Utils.castView(view, R.id.tv_practice, "field 'tvPractice'", TextView.class);
        viewTvPractice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Local copy, because this.target is cleared before the activity's fields are reset.
        StudyWordDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any other work, so the object counts as unbound even if a later step
        // throws.
        this.target = null;

        target.ivLeft = null;
        target.tvHeadback = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.headAll = null;
        target.rvWord = null;
        target.tvStudyDetailSign = null;
        target.tvPractice = null;

        // Uses the saved views, since the activity's fields pointing to them were already set to
        // null above.
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewTvPractice.setOnClickListener(null);
        viewTvPractice = null;
    }
}
