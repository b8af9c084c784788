/*
 * Connects a WordCollectActivity to its views. The constructor finds each required view by id in
 * source, casts it and stores it in the matching field. It also gives tv_start_review a debounced
 * click listener that calls onViewClicked. unbind reverses all of this once, clearing every field
 * and the listener.
 */
package com.raltavio.client.ui.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltavio.client.R;


public class WordCollectActivity_ViewBinding implements Unbinder {
  private WordCollectActivity target;

  private View startReviewView;

  public WordCollectActivity_ViewBinding(final WordCollectActivity target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.tvWordNum = Utils.findRequiredViewAsType(source, R.id.tv_word_num, "field 'tvWordNum'", TextView.class);
    target.rvReviewList = Utils.findRequiredViewAsType(source, R.id.rv_review_list, "field 'rvReviewList'", RecyclerView.class);
    View view;
    // The view is fetched untyped first so the same reference can be cast into tvStartReview and
    // kept in startReviewView, where unbind removes its listener.
    view = Utils.findRequiredView(source, R.id.tv_start_review, "field 'tvStartReview' and method 'onViewClicked'");
    target.tvStartReview = Utils.castView(view, R.id.tv_start_review, "field 'tvStartReview'", TextView.class);
    startReviewView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WordCollectActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    startReviewView.setOnClickListener(null);
    startReviewView = null;
  }
}
