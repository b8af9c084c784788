/*
 * Wires the word-detail screen's header views and pager to the activity's fields and sends
 * back-button taps to onViewClicked. The constructor looks up every view as required, so a layout
 * missing an id fails at binding. unbind clears the fields and removes the one click listener, and
 * it can run only once per binding.
 */
package com.raltavio.client.ui.study.worddetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltavio.client.R;
import com.raltavio.client.widgets.WordViewPager;


public class WordDetailActivity_ViewBinding implements Unbinder {
  private WordDetailActivity target;

  private View ivLeftView;

  public WordDetailActivity_ViewBinding(final WordDetailActivity target, View source) {
    this.target = target;

    View view;
    // The back view is kept in ivLeftView as well as on the target so unbind can still remove its
    // listener after the field is cleared.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The debounced click ignores the tapped view, because onViewClicked takes no argument and
        // simply finishes the activity.
        target.onViewClicked();
      }
    });
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.vpWordDetail = Utils.findRequiredViewAsType(source, R.id.vp_word_detail, "field 'vpWordDetail'", WordViewPager.class);
  }

  @Override
  public void unbind() {
    WordDetailActivity target = this.target;
    // A repeated unbind throws rather than clearing an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.headAll = null;
    target.vpWordDetail = null;

    // Detaching the listener drops its reference to the target activity held by the back view.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
