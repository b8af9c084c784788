/*
 * Binds the home fragment's views from a root view into the fragment's fields and routes clicks on
 * ten views to the fragment's single onViewClicked(View) method. The clicked view is passed along,
 * which is the only way the fragment can tell the sources apart. Each clickable view is also kept
 * in a private field of this binding, because unbind must later detach its listener even though
 * one of them, rl_radio, has no field on the fragment. unbind first nulls the fragment's fields
 * and then removes and forgets the ten listeners. Clicks are wrapped in DebouncingOnClickListener,
 * which lets one click through and then ignores further clicks on any such listener until the main
 * thread has run its posted re-enable.
 */
package com.raltavio.client.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltavio.client.R;
import com.raltavio.client.widgets.CircularProgressView;
import com.raltavio.client.widgets.banner.CustomBanner;
import com.makeramen.roundedimageview.RoundedImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;


public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. The listeners below do not read this field; they capture the final
   * constructor parameter, so they keep reaching the fragment until their listener is removed.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove this view's listener. The same holds for the nine other View
   * fields below.
   */
  private View calendarView;

  private View changeSqlView;

  private View sqlView;

  private View startView;

  private View reviewView;

  private View errorView;

  private View lexiconView;

  private View collectView;

  private View musicPlayView;

  private View radioView;

  /**
   * target is final because each anonymous listener below captures it.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for every clickable view: found untyped, cast into the fragment's field, remembered
    // in this binding, and given a listener.
    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearchClear = Utils.findRequiredViewAsType(source, R.id.iv_search_clear, "field 'ivSearchClear'", ImageView.class);
    // The description names both the field and the method, so an error for a missing id points at
    // both uses of it.
    view = Utils.findRequiredView(source, R.id.iv_calendar, "field 'ivCalendar' and method 'onViewClicked'");
    // castView checks the already found view against ImageView and fails with the field's name if
    // it is another class.
    target.ivCalendar = Utils.castView(view, R.id.iv_calendar, "field 'ivCalendar'", ImageView.class);
    calendarView = view;
    // Every clickable view forwards to the same onViewClicked(View) and passes itself, so the
    // fragment must branch on p's id to pick an action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.bvHome = Utils.findRequiredViewAsType(source, R.id.bv_home, "field 'bvHome'", CustomBanner.class);
    view = Utils.findRequiredView(source, R.id.iv_change_sql, "field 'ivChangeSql' and method 'onViewClicked'");
    target.ivChangeSql = Utils.castView(view, R.id.iv_change_sql, "field 'ivChangeSql'", ImageView.class);
    changeSqlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    target.tvSqlName = Utils.findRequiredViewAsType(source, R.id.tv_sql_name, "field 'tvSqlName'", TextView.class);
    target.tvSqlWordNum = Utils.findRequiredViewAsType(source, R.id.tv_sql_word_num, "field 'tvSqlWordNum'", TextView.class);
    target.tvMasterNum = Utils.findRequiredViewAsType(source, R.id.tv_master_num, "field 'tvMasterNum'", TextView.class);
    target.tvLearnNum = Utils.findRequiredViewAsType(source, R.id.tv_learn_num, "field 'tvLearnNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_sql, "field 'ivSql' and method 'onViewClicked'");
    target.ivSql = Utils.castView(view, R.id.iv_sql, "field 'ivSql'", RoundedImageView.class);
    sqlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    target.sbLearn = Utils.findRequiredViewAsType(source, R.id.sb_learn, "field 'sbLearn'", ProgressBar.class);
    // A TextView serves as a click target here in the same way as the image and layout views.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_review, "field 'rlReview' and method 'onViewClicked'");
    target.rlReview = Utils.castView(view, R.id.rl_review, "field 'rlReview'", RelativeLayout.class);
    reviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_error, "field 'rlError' and method 'onViewClicked'");
    target.rlError = Utils.castView(view, R.id.rl_error, "field 'rlError'", RelativeLayout.class);
    errorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    // Views that only display or scroll are bound without listeners and need nothing in unbind
    // beyond nulling their field.
    target.nestScroll = Utils.findRequiredViewAsType(source, R.id.nest_scroll, "field 'nestScroll'", NestedScrollView.class);
    target.ptrframe = Utils.findRequiredViewAsType(source, R.id.ptrframe, "field 'ptrframe'", PtrClassicFrameLayout.class);
    target.tvSearchCancel = Utils.findRequiredViewAsType(source, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_lexicon, "field 'rlLexicon' and method 'onViewClicked'");
    target.rlLexicon = Utils.castView(view, R.id.rl_lexicon, "field 'rlLexicon'", ShadowRelativeLayout.class);
    lexiconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'onViewClicked'");
    target.rlCollect = Utils.castView(view, R.id.rl_collect, "field 'rlCollect'", ShadowRelativeLayout.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    target.rlSkill = Utils.findRequiredViewAsType(source, R.id.rl_skill, "field 'rlSkill'", LinearLayout.class);
    target.reviewProogress = Utils.findRequiredViewAsType(source, R.id.review_proogress, "field 'reviewProogress'", CircularProgressView.class);
    target.tvReviewNum = Utils.findRequiredViewAsType(source, R.id.tv_review_num, "field 'tvReviewNum'", TextView.class);
    target.homeHappy = Utils.findRequiredViewAsType(source, R.id.home_happy, "field 'homeHappy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_music_play, "field 'ivMusicPlay' and method 'onViewClicked'");
    target.ivMusicPlay = Utils.castView(view, R.id.iv_music_play, "field 'ivMusicPlay'", ImageView.class);
    musicPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    target.ivPlayGif = Utils.findRequiredViewAsType(source, R.id.iv_play_gif, "field 'ivPlayGif'", ImageView.class);
    // This is the only clickable view with no fragment field. It is looked up just to attach the
    // listener, and afterwards it is reachable only through radioView.
    view = Utils.findRequiredView(source, R.id.rl_radio, "method 'onViewClicked'");
    radioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivSearchClear = null;
    target.ivCalendar = null;
    target.rlSearch = null;
    target.bvHome = null;
    target.ivChangeSql = null;
    target.tvSqlName = null;
    target.tvSqlWordNum = null;
    target.tvMasterNum = null;
    target.tvLearnNum = null;
    target.ivSql = null;
    target.sbLearn = null;
    target.tvStart = null;
    target.rlReview = null;
    target.rlError = null;
    target.nestScroll = null;
    target.ptrframe = null;
    target.tvSearchCancel = null;
    target.rvSearch = null;
    target.rlLexicon = null;
    target.tvChange = null;
    target.rlCollect = null;
    target.rlSkill = null;
    target.reviewProogress = null;
    target.tvReviewNum = null;
    target.homeHappy = null;
    target.ivMusicPlay = null;
    target.ivPlayGif = null;

    // Listeners are removed after the fields are cleared. Each stored view is non-null here,
    // because the constructor either set all ten or threw before a binding object existed to
    // unbind.
    calendarView.setOnClickListener(null);
    calendarView = null;
    changeSqlView.setOnClickListener(null);
    changeSqlView = null;
    sqlView.setOnClickListener(null);
    sqlView = null;
    startView.setOnClickListener(null);
    startView = null;
    reviewView.setOnClickListener(null);
    reviewView = null;
    errorView.setOnClickListener(null);
    errorView = null;
    lexiconView.setOnClickListener(null);
    lexiconView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    musicPlayView.setOnClickListener(null);
    musicPlayView = null;
    radioView.setOnClickListener(null);
    // After this the binding holds neither the fragment nor any view, and no listener it created
    // stays attached to a view.
    radioView = null;
  }
}
