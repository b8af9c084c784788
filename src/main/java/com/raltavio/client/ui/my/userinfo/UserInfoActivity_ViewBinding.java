/*
 * Connects a UserInfoActivity to the views of its inflated layout. The constructor looks up each
 * view by resource id, casts it to the declared widget type and stores it in the activity's field.
 * For eleven of those views it also installs a click listener that forwards to the activity's
 * onViewClicked. Those eleven views are also kept in this object's own fields so that unbind can
 * later detach the listeners. The constructor needs the layout to exist already, and unbind may
 * run only once; afterwards both the activity fields and the stored views are null.
 */
package com.raltavio.client.ui.my.userinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltavio.client.R;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;


public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private UserInfoActivity target;

  /**
   * This and the following View fields hold the same clickable views whose listeners were set in
   * the constructor, because unbind clears the activity fields first and has no other way to reach
   * those views afterwards.
   */
  private View ivLeftView;

  private View editUserIconView;

  private View editUserNameView;

  private View editUserSexView;

  private View userGoodView;

  private View userFrendView;

  private View rlVersionView;

  private View rlFeedbackView;

  private View userCleanView;

  private View userExitView;

  private View userClearView;

  /**
   * Every lookup runs against source; if any id is missing or has the wrong widget type, the
   * constructor throws and binding stops partway through.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes this description string when
    // the id is not found, so a layout without iv_left fails here at once.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    // castView keeps the found view and only checks its type; if iv_left is not an ImageView, the
    // mismatch is reported as an IllegalStateException.
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the target parameter directly, not this.target, so the
        // activity stays reachable through the view until unbind removes the listener.
        target.onViewClicked(v);
      }
    });
    // Views that are only displayed are looked up and cast in one step and need no stored copy,
    // since no listener is attached to them.
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.usericon = Utils.findRequiredViewAsType(source, R.id.usericon, "field 'usericon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.edit_user_icon, "field 'editUserIcon' and method 'onViewClicked'");
    target.editUserIcon = Utils.castView(view, R.id.edit_user_icon, "field 'editUserIcon'", RelativeLayout.class);
    editUserIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_user_name, "field 'editUserName' and method 'onViewClicked'");
    target.editUserName = Utils.castView(view, R.id.edit_user_name, "field 'editUserName'", RelativeLayout.class);
    editUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vipCl = Utils.findRequiredViewAsType(source, R.id.vip_cl, "field 'vipCl'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.edit_user_sex, "field 'editUserSex' and method 'onViewClicked'");
    target.editUserSex = Utils.castView(view, R.id.edit_user_sex, "field 'editUserSex'", RelativeLayout.class);
    editUserSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.wxNum = Utils.findRequiredViewAsType(source, R.id.wx_num, "field 'wxNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_good, "field 'userGood' and method 'onViewClicked'");
    target.userGood = Utils.castView(view, R.id.user_good, "field 'userGood'", LinearLayout.class);
    userGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_frend, "field 'userFrend' and method 'onViewClicked'");
    target.userFrend = Utils.castView(view, R.id.user_frend, "field 'userFrend'", LinearLayout.class);
    userFrendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userUpdate = Utils.findRequiredViewAsType(source, R.id.user_update, "field 'userUpdate'", LinearLayout.class);
    target.versonCode = Utils.findRequiredViewAsType(source, R.id.verson_code, "field 'versonCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_version, "field 'rlVersion' and method 'onViewClicked'");
    target.rlVersion = Utils.castView(view, R.id.rl_version, "field 'rlVersion'", LinearLayout.class);
    rlVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onViewClicked'");
    target.rlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'rlFeedback'", LinearLayout.class);
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'cacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_clean, "field 'userClean' and method 'onViewClicked'");
    target.userClean = Utils.castView(view, R.id.user_clean, "field 'userClean'", LinearLayout.class);
    userCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_exit, "field 'userExit' and method 'onViewClicked'");
    // userExit is cast to ShadowRelativeLayout from the shadow layout library, so the layout must
    // declare that class for the cast to pass.
    target.userExit = Utils.castView(view, R.id.user_exit, "field 'userExit'", ShadowRelativeLayout.class);
    userExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_clear, "field 'userClear' and method 'onViewClicked'");
    target.userClear = Utils.castView(view, R.id.user_clear, "field 'userClear'", TextView.class);
    userClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears everything the constructor set, in two passes: first the activity's view fields, then
   * the listeners on the stored views.
   */
  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the per-field work means the binding counts as cleared even if
    // a later step in this method throws.
    this.target = null;

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.headAll = null;
    target.usericon = null;
    target.editUserIcon = null;
    target.username = null;
    target.editUserName = null;
    target.vipCl = null;
    target.tvSex = null;
    target.ivSex = null;
    target.editUserSex = null;
    target.wxNum = null;
    target.userGood = null;
    target.userFrend = null;
    target.userUpdate = null;
    target.versonCode = null;
    target.rlVersion = null;
    target.rlFeedback = null;
    target.cacheSize = null;
    target.userClean = null;
    target.userExit = null;
    target.tvRight = null;
    target.userClear = null;

    // Removing each listener breaks the link from view to activity that the anonymous listeners
    // hold; nulling the stored view then drops this object's own reference to it.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    editUserIconView.setOnClickListener(null);
    editUserIconView = null;
    editUserNameView.setOnClickListener(null);
    editUserNameView = null;
    editUserSexView.setOnClickListener(null);
    editUserSexView = null;
    userGoodView.setOnClickListener(null);
    userGoodView = null;
    userFrendView.setOnClickListener(null);
    userFrendView = null;
    rlVersionView.setOnClickListener(null);
    rlVersionView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
    userCleanView.setOnClickListener(null);
    userCleanView = null;
    userExitView.setOnClickListener(null);
    userExitView = null;
    userClearView.setOnClickListener(null);
    userClearView = null;
  }
}
