/*
 * Links 25 view fields of RedioIndexActivity to views found by id in a source hierarchy. It also
 * routes clicks on eight of those views to the activity's single onViewClicked(View) handler,
 * which receives the clicked view and must tell the eight sources apart itself. Every lookup is
 * required, so a layout missing any of these ids, or holding one on a view of another class,
 * throws during construction. unbind sets all 25 fields to null, removes the eight listeners, and
 * can run only once, because target is cleared at its start.
 */
package com.raltavio.client.ui.wordradio.radioindex;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltavio.client.R;


public class RedioIndexActivity_ViewBinding implements Unbinder {
  private RedioIndexActivity target;

  /**
   * The eight private View fields keep the clickable views separate from the activity's fields.
   * unbind can then detach their listeners after the activity's references are already null.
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

    View view;
    // ivClose, like the other fields bound with findRequiredViewAsType, only gets a reference.
    // This class attaches no listener to it.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // Clickable views are bound in two steps. findRequiredView returns the plain View, so the
    // listener can be attached to it. castView then checks the class before assigning the field.
    // The message text names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.tv_change_mode, "field 'tvChangeMode' and method 'onViewClicked'");
    target.tvChangeMode = Utils.castView(view, R.id.tv_change_mode, "field 'tvChangeMode'", TextView.class);
    tvChangeModeView = view;
    // Each clickable view gets its own anonymous DebouncingOnClickListener, but all eight call the
    // same onViewClicked with the view that was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivHeijiao = Utils.findRequiredViewAsType(source, R.id.iv_heijiao, "field 'ivHeijiao'", ImageView.class);
    target.ivHeijiaoStart = Utils.findRequiredViewAsType(source, R.id.iv_heijiao_start, "field 'ivHeijiaoStart'", ImageView.class);
    target.rlBottomMenu = Utils.findRequiredViewAsType(source, R.id.rl_bottom_menu, "field 'rlBottomMenu'", LinearLayout.class);
    // The field is typed SeekBar, so the view with id progress_Bar in the layout must be a SeekBar
    // or a subclass of it.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_Bar, "field 'progressBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_last, "field 'ivLast' and method 'onViewClicked'");
    target.ivLast = Utils.castView(view, R.id.iv_last, "field 'ivLast'", ImageView.class);
    ivLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_radio_list, "field 'ivRadioList' and method 'onViewClicked'");
    target.ivRadioList = Utils.castView(view, R.id.iv_radio_list, "field 'ivRadioList'", ImageView.class);
    ivRadioListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivCover holds a reference only. Taps in this area reach the handler through the enclosing
    // rlCover container bound just below, which has the listener.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_cover, "field 'rlCover' and method 'onViewClicked'");
    target.rlCover = Utils.castView(view, R.id.rl_cover, "field 'rlCover'", RelativeLayout.class);
    rlCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These eight fields are bound without listeners. Of them, ivSentPlay is an image whose clicks
    // are not wired by this class.
    target.tvStudyWord = Utils.findRequiredViewAsType(source, R.id.tv_study_word, "field 'tvStudyWord'", TextView.class);
    target.tvPhonetic = Utils.findRequiredViewAsType(source, R.id.tv_phonetic, "field 'tvPhonetic'", TextView.class);
    target.tvStudyTransCl = Utils.findRequiredViewAsType(source, R.id.tv_study_trans_cl, "field 'tvStudyTransCl'", TextView.class);
    target.tvStudyTrans = Utils.findRequiredViewAsType(source, R.id.tv_study_trans, "field 'tvStudyTrans'", TextView.class);
    target.tvStudySentCl = Utils.findRequiredViewAsType(source, R.id.tv_study_sent_cl, "field 'tvStudySentCl'", TextView.class);
    target.tvStudySent = Utils.findRequiredViewAsType(source, R.id.tv_study_sent, "field 'tvStudySent'", TextView.class);
    target.ivSentPlay = Utils.findRequiredViewAsType(source, R.id.iv_sent_play, "field 'ivSentPlay'", ImageView.class);
    target.tvStudySentTrans = Utils.findRequiredViewAsType(source, R.id.tv_study_sent_trans, "field 'tvStudySentTrans'", TextView.class);
    // rlWordDetail is a container, so a tap inside it that no child consumes reaches onViewClicked
    // as a click on rlWordDetail.
    view = Utils.findRequiredView(source, R.id.rl_word_detail, "field 'rlWordDetail' and method 'onViewClicked'");
    target.rlWordDetail = Utils.castView(view, R.id.rl_word_detail, "field 'rlWordDetail'", RelativeLayout.class);
    rlWordDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvTitle, tvStartNum and tvEndNum are the last lookups. A failure on any of them comes after
    // the listeners above are already set.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStartNum = Utils.findRequiredViewAsType(source, R.id.tv_start_num, "field 'tvStartNum'", TextView.class);
    target.tvEndNum = Utils.findRequiredViewAsType(source, R.id.tv_end_num, "field 'tvEndNum'", TextView.class);
  }

  @Override
  public void unbind() {
    RedioIndexActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw IllegalStateException rather
    // than act on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null in the same order they were bound, which makes it easy to check
    // that none is missed when a binding is added or removed.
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

    // Each listener is removed through its stored View. Without this step, every anonymous
    // listener would keep a reference to target, and so to the activity, for as long as the view
    // lives.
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
