package com.raltavio.client.ui.wordradio.radioindex;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.raltavio.client.R;

import unnamed.ButterKnifeUtils;
import unnamed.DebouncingClickListener;

/**
 * Binds RedioIndexActivity's views; eight of them send clicks to the one onViewClicked, which has
 * to branch on the view it receives.
 */
public class RedioIndexActivity_ViewBinding implements Unbinder {
  private RedioIndexActivity target;

  /**
   * Each of these holds the same view as its matching target field, kept so unbind can detach the
   * listener after the target fields are nulled.
   */
  private View ivRadioListView;

  private View tvChangeModeView;

  private View ivNextView;

  private View ivSettingView;

  private View ivLastView;

  private View ivPlayView;

  private View rlWordDetailView;

  private View rlCoverView;

  public RedioIndexActivity_ViewBinding(final RedioIndexActivity target, View source) {
    this.target = target;

    // view is reused for every clickable lookup, so each one must be stored in its own field
    // before the next findView overwrites it.
    View view;
    // Fields bound this way, such as ivClose, get no click listener here.
    target.ivClose = ButterKnifeUtils.findViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view = ButterKnifeUtils.findView(source, R.id.tv_change_mode, "field 'tvChangeMode' and method 'onViewClicked'");
    target.tvChangeMode = ButterKnifeUtils.castView(view, R.id.tv_change_mode, "field 'tvChangeMode'", TextView.class);
    tvChangeModeView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivHeijiao = ButterKnifeUtils.findViewAsType(source, R.id.iv_heijiao, "field 'ivHeijiao'", ImageView.class);
    target.ivHeijiaoStart = ButterKnifeUtils.findViewAsType(source, R.id.iv_heijiao_start, "field 'ivHeijiaoStart'", ImageView.class);
    target.rlBottomMenu = ButterKnifeUtils.findViewAsType(source, R.id.rl_bottom_menu, "field 'rlBottomMenu'", LinearLayout.class);
    target.progressBar = ButterKnifeUtils.findViewAsType(source, R.id.progress_Bar, "field 'progressBar'", SeekBar.class);
    view = ButterKnifeUtils.findView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = ButterKnifeUtils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ButterKnifeUtils.findView(source, R.id.iv_last, "field 'ivLast' and method 'onViewClicked'");
    target.ivLast = ButterKnifeUtils.castView(view, R.id.iv_last, "field 'ivLast'", ImageView.class);
    ivLastView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ButterKnifeUtils.findView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = ButterKnifeUtils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ButterKnifeUtils.findView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = ButterKnifeUtils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ButterKnifeUtils.findView(source, R.id.iv_radio_list, "field 'ivRadioList' and method 'onViewClicked'");
    target.ivRadioList = ButterKnifeUtils.castView(view, R.id.iv_radio_list, "field 'ivRadioList'", ImageView.class);
    ivRadioListView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivCover is only bound; clicks on the cover area go through its container rlCover.
    target.ivCover = ButterKnifeUtils.findViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    view = ButterKnifeUtils.findView(source, R.id.rl_cover, "field 'rlCover' and method 'onViewClicked'");
    target.rlCover = ButterKnifeUtils.castView(view, R.id.rl_cover, "field 'rlCover'", RelativeLayout.class);
    rlCoverView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStudyWord = ButterKnifeUtils.findViewAsType(source, R.id.tv_study_word, "field 'tvStudyWord'", TextView.class);
    target.tvPhonetic = ButterKnifeUtils.findViewAsType(source, R.id.tv_phonetic, "field 'tvPhonetic'", TextView.class);
    target.tvStudyTransCl = ButterKnifeUtils.findViewAsType(source, R.id.tv_study_trans_cl, "field 'tvStudyTransCl'", TextView.class);
    target.tvStudyTrans = ButterKnifeUtils.findViewAsType(source, R.id.tv_study_trans, "field 'tvStudyTrans'", TextView.class);
    target.tvStudySentCl = ButterKnifeUtils.findViewAsType(source, R.id.tv_study_sent_cl, "field 'tvStudySentCl'", TextView.class);
    target.tvStudySent = ButterKnifeUtils.findViewAsType(source, R.id.tv_study_sent, "field 'tvStudySent'", TextView.class);
    target.ivSentPlay = ButterKnifeUtils.findViewAsType(source, R.id.iv_sent_play, "field 'ivSentPlay'", ImageView.class);
    target.tvStudySentTrans = ButterKnifeUtils.findViewAsType(source, R.id.tv_study_sent_trans, "field 'tvStudySentTrans'", TextView.class);
    // The word-detail area shares onViewClicked with the playback buttons.
    view = ButterKnifeUtils.findView(source, R.id.rl_word_detail, "field 'rlWordDetail' and method 'onViewClicked'");
    target.rlWordDetail = ButterKnifeUtils.castView(view, R.id.rl_word_detail, "field 'rlWordDetail'", RelativeLayout.class);
    rlWordDetailView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = ButterKnifeUtils.findViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStartNum = ButterKnifeUtils.findViewAsType(source, R.id.tv_start_num, "field 'tvStartNum'", TextView.class);
    target.tvEndNum = ButterKnifeUtils.findViewAsType(source, R.id.tv_end_num, "field 'tvEndNum'", TextView.class);
  }

  @Override
  public void unbind() {
    RedioIndexActivity target = this.target;
    // A second unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.ivClose = null;
    target.tvChangeMode = null;
    target.ivHeijiao = null;
    target.ivHeijiaoStart = null;
    target.rlBottomMenu = null;
    target.progressBar = null;
    target.ivSetting = null;
    target.ivLast = null;
    target.ivPlay = null;
    target.ivNext = null;
    target.ivRadioList = null;
    target.ivCover = null;
    target.rlCover = null;
    target.tvStudyWord = null;
    target.tvPhonetic = null;
    target.tvStudyTransCl = null;
    target.tvStudyTrans = null;
    target.tvStudySentCl = null;
    target.tvStudySent = null;
    target.ivSentPlay = null;
    target.tvStudySentTrans = null;
    target.rlWordDetail = null;
    target.tvTitle = null;
    target.tvStartNum = null;
    target.tvEndNum = null;

    // Listeners are removed through the saved views because the target fields are already null;
    // each listener captures target, so leaving one keeps the activity reachable from its view.
    tvChangeModeView.setOnClickListener(null);
    tvChangeModeView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    ivLastView.setOnClickListener(null);
    ivLastView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    ivRadioListView.setOnClickListener(null);
    ivRadioListView = null;
    rlCoverView.setOnClickListener(null);
    rlCoverView = null;
    rlWordDetailView.setOnClickListener(null);
    rlWordDetailView = null;
  }
}
