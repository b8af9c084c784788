/*
 * ButterKnife binder for MyFragment. The constructor finds each required view under the root and
 * stores it in the fragment's field. For the nine tappable views it also installs a click listener
 * that forwards to onViewClicked, and it keeps its own reference to each of those views. unbind()
 * reverses this once: it nulls the fragment fields, detaches the listeners and drops the kept
 * references. A second call throws.
 */
package com.raltavio.client.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltavio.client.R;
import com.makeramen.roundedimageview.RoundedImageView;

import top.limuyang2.shadowlayoutlib.ShadowLinearLayout;


public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets this to null, which is how a repeat call is detected.
   */
  private MyFragment target;

  /**
   * These view fields hold the views that carry a click listener, kept so unbind can detach it.
   * rlFuwuView has a listener here but no matching field in the fragment.
   */
  private View ivAvatarView;

  private View llUserCenterView;

  private View userMsgView;

  private View rlMyrecordView;

  private View rlLearnCalView;

  private View rlLearnRemindView;

  private View rlWordSettingView;

  private View userWechatView;

  private View rlFuwuView;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click target.
    View view;
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    // Found as a plain view first, so the same instance can be cast for the field and also given
    // the listener. The description names both uses in the error thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    ivAvatarView = view;
    // DebouncingOnClickListener calls doClick and drops rapid repeat clicks. Every tappable view
    // forwards to the same onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_center, "field 'llUserCenter' and method 'onViewClicked'");
    target.llUserCenter = Utils.castView(view, R.id.ll_user_center, "field 'llUserCenter'", LinearLayout.class);
    llUserCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_msg, "field 'userMsg' and method 'onViewClicked'");
    target.userMsg = Utils.castView(view, R.id.user_msg, "field 'userMsg'", ImageView.class);
    userMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one step and get no listener and no kept reference.
    target.userMsgNum1 = Utils.findRequiredViewAsType(source, R.id.user_msg_num1, "field 'userMsgNum1'", TextView.class);
    target.tvWordRateCl = Utils.findRequiredViewAsType(source, R.id.tv_word_rate_cl, "field 'tvWordRateCl'", TextView.class);
    target.tvWordRate = Utils.findRequiredViewAsType(source, R.id.tv_word_rate, "field 'tvWordRate'", TextView.class);
    target.tvWordSqlName = Utils.findRequiredViewAsType(source, R.id.tv_word_sql_name, "field 'tvWordSqlName'", TextView.class);
    target.tvChooseWordsql = Utils.findRequiredViewAsType(source, R.id.tv_choose_wordsql, "field 'tvChooseWordsql'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_myrecord, "field 'rlMyrecord' and method 'onViewClicked'");
    target.rlMyrecord = Utils.castView(view, R.id.rl_myrecord, "field 'rlMyrecord'", ShadowLinearLayout.class);
    rlMyrecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLearnTotaltime = Utils.findRequiredViewAsType(source, R.id.tv_learn_totaltime, "field 'tvLearnTotaltime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_learn_cal, "field 'rlLearnCal' and method 'onViewClicked'");
    target.rlLearnCal = Utils.castView(view, R.id.rl_learn_cal, "field 'rlLearnCal'", LinearLayout.class);
    rlLearnCalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLearnRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_learn_remind_time, "field 'tvLearnRemindTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_learn_remind, "field 'rlLearnRemind' and method 'onViewClicked'");
    target.rlLearnRemind = Utils.castView(view, R.id.rl_learn_remind, "field 'rlLearnRemind'", LinearLayout.class);
    rlLearnRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_word_setting, "field 'rlWordSetting' and method 'onViewClicked'");
    target.rlWordSetting = Utils.castView(view, R.id.rl_word_setting, "field 'rlWordSetting'", LinearLayout.class);
    rlWordSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_wechat, "field 'userWechat' and method 'onViewClicked'");
    target.userWechat = Utils.castView(view, R.id.user_wechat, "field 'userWechat'", LinearLayout.class);
    userWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAd1 = Utils.findRequiredViewAsType(source, R.id.iv_ad1, "field 'ivAd1'", ImageView.class);
    target.ivAd2 = Utils.findRequiredViewAsType(source, R.id.iv_ad2, "field 'ivAd2'", ImageView.class);
    target.tvAd1 = Utils.findRequiredViewAsType(source, R.id.tv_ad1, "field 'tvAd1'", TextView.class);
    target.rlAd1 = Utils.findRequiredViewAsType(source, R.id.rl_ad1, "field 'rlAd1'", RelativeLayout.class);
    target.tvAd2 = Utils.findRequiredViewAsType(source, R.id.tv_ad2, "field 'tvAd2'", TextView.class);
    target.rlAd2 = Utils.findRequiredViewAsType(source, R.id.rl_ad2, "field 'rlAd2'", RelativeLayout.class);
    target.rlMe = Utils.findRequiredViewAsType(source, R.id.rl_me, "field 'rlMe'", RelativeLayout.class);
    // Only a listener is bound for this row, since the fragment declares no field for it.
    view = Utils.findRequiredView(source, R.id.rl_fuwu, "method 'onViewClicked'");
    rlFuwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run after the constructor and at most once. Afterwards the fragment's bound fields read
   * null.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so any later call throws even though this one proceeds.
    this.target = null;

    target.username = null;
    target.ivSex = null;
    target.ivAvatar = null;
    target.llUserCenter = null;
    target.userMsg = null;
    target.userMsgNum1 = null;
    target.tvWordRateCl = null;
    target.tvWordRate = null;
    target.tvWordSqlName = null;
    target.tvChooseWordsql = null;
    target.rlMyrecord = null;
    target.tvLearnTotaltime = null;
    target.rlLearnCal = null;
    target.tvLearnRemindTime = null;
    target.rlLearnRemind = null;
    target.rlWordSetting = null;
    target.tvWechat = null;
    target.userWechat = null;
    target.ivAd1 = null;
    target.ivAd2 = null;
    target.tvAd1 = null;
    target.rlAd1 = null;
    target.tvAd2 = null;
    target.rlAd2 = null;
    target.rlMe = null;

    // Removing each listener stops these views holding the anonymous listeners, which capture the
    // fragment.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    llUserCenterView.setOnClickListener(null);
    llUserCenterView = null;
    userMsgView.setOnClickListener(null);
    userMsgView = null;
    rlMyrecordView.setOnClickListener(null);
    rlMyrecordView = null;
    rlLearnCalView.setOnClickListener(null);
    rlLearnCalView = null;
    rlLearnRemindView.setOnClickListener(null);
    rlLearnRemindView = null;
    rlWordSettingView.setOnClickListener(null);
    rlWordSettingView = null;
    userWechatView.setOnClickListener(null);
    userWechatView = null;
    rlFuwuView.setOnClickListener(null);
    rlFuwuView = null;
  }
}
