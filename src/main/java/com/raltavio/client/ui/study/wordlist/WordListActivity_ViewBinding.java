/*
 * Wires WordListActivity's view fields from a root view and routes clicks on six views, plus the
 * root itself, to the activity's onViewClicked handlers. Each clickable view is kept in a field so
 * unbind can detach its listener later. The constructor resolves each required view by id and
 * fails if one is absent or of the wrong type. unbind nulls the activity's fields, clears every
 * listener and works only once per instance.
 */
package com.raltavio.client.ui.study.wordlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltavio.client.R;
import com.raltavio.client.widgets.CustomSlidingTabLayout;
import com.raltavio.client.widgets.CustomViewPager;
import com.raltavio.client.widgets.html.HtmlTextView;


public class WordListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected and rejected.
   */
  private WordListActivity target;

  /**
   * Each of these views holds a listener that captures target, so they are kept for unbind to
   * clear.
   */
  private View ivLeftView;

  private View tvAllNumView;

  private View tvLearnNumView;

  private View tvMasterNumView;

  private View tvCollectNumView;

  private View tvStartPracticeView;

  private View rootView;

  public WordListActivity_ViewBinding(WordListActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method, so the failure message for a missing id points
    // at what needed it. castView then checks the found view's type.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been released, and it forwards the clicked view so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are looked up and type-checked in a single call.
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all_num, "field 'tvAllNum' and method 'onViewClicked'");
    target.tvAllNum = Utils.castView(view, R.id.tv_all_num, "field 'tvAllNum'", HtmlTextView.class);
    tvAllNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_learn_num, "field 'tvLearnNum' and method 'onViewClicked'");
    target.tvLearnNum = Utils.castView(view, R.id.tv_learn_num, "field 'tvLearnNum'", HtmlTextView.class);
    tvLearnNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_master_num, "field 'tvMasterNum' and method 'onViewClicked'");
    target.tvMasterNum = Utils.castView(view, R.id.tv_master_num, "field 'tvMasterNum'", HtmlTextView.class);
    tvMasterNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect_num, "field 'tvCollectNum' and method 'onViewClicked'");
    target.tvCollectNum = Utils.castView(view, R.id.tv_collect_num, "field 'tvCollectNum'", HtmlTextView.class);
    tvCollectNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.slideWordList = Utils.findRequiredViewAsType(source, R.id.slide_word_list, "field 'slideWordList'", CustomSlidingTabLayout.class);
    target.vpWordlist = Utils.findRequiredViewAsType(source, R.id.vp_wordlist, "field 'vpWordlist'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_start_practice, "field 'tvStartPractice' and method 'onViewClicked'");
    target.tvStartPractice = Utils.castView(view, R.id.tv_start_practice, "field 'tvStartPractice'", TextView.class);
    tvStartPracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The root view needs no lookup; it receives the listener that calls the no-argument handler.
    view = source;
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WordListActivity target = this.target;
    // Clearing target first makes any later call fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.headAll = null;
    target.tvAllNum = null;
    target.tvLearnNum = null;
    target.tvMasterNum = null;
    target.tvCollectNum = null;
    target.slideWordList = null;
    target.vpWordlist = null;
    target.tvStartPractice = null;

    // Removing the listeners breaks the views' references to the activity through the anonymous
    // click classes, so the views no longer keep it reachable.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvAllNumView.setOnClickListener(null);
    tvAllNumView = null;
    tvLearnNumView.setOnClickListener(null);
    tvLearnNumView = null;
    tvMasterNumView.setOnClickListener(null);
    tvMasterNumView = null;
    tvCollectNumView.setOnClickListener(null);
    tvCollectNumView = null;
    tvStartPracticeView.setOnClickListener(null);
    tvStartPracticeView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
