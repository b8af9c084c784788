/*
 * Connects LoginActivity's annotated fields and its click handler to the views of its layout. The
 * constructor looks up each id under source, casts the view to the field's type and stores it on
 * the target. The six clickable views also get a listener that forwards to onViewClicked, and each
 * is kept in a field of its own. unbind reverses this by clearing the target's fields and the
 * listeners, and it can run only once.
 */
package com.raltavio.client.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltavio.client.R;


public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LoginActivity target;

  /**
   * Each clickable view is held in a field like this one only so unbind can remove its listener.
   */
  private View ivLeftView;

  private View numAreaView;

  private View tvGetVerifyCodeView;

  private View btnLoginView;

  private View tvBackView;

  private View llWechatLoginView;

  /**
   * findRequiredView fails with an error naming the field when an id is missing from source, and
   * castView fails when the view has a different type. The description strings appear only in
   * those error messages.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener passes a click to doClick only when no other click was just
    // handled, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.tvIphoneConnectMid = Utils.findRequiredViewAsType(source, R.id.tv_iphone_connect_mid, "field 'tvIphoneConnectMid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.num_area, "field 'numArea' and method 'onViewClicked'");
    target.numArea = Utils.castView(view, R.id.num_area, "field 'numArea'", TextView.class);
    numAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode' and method 'onViewClicked'");
    target.tvGetVerifyCode = Utils.castView(view, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", TextView.class);
    tvGetVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat_login, "field 'llWechatLogin' and method 'onViewClicked'");
    target.llWechatLogin = Utils.castView(view, R.id.ll_wechat_login, "field 'llWechatLogin'", LinearLayout.class);
    llWechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvUserRule = Utils.findRequiredViewAsType(source, R.id.tv_user_rule, "field 'tvUserRule'", TextView.class);
    // tvWechatLoginLine is typed as a plain View, so no cast is made.
    target.tvWechatLoginLine = Utils.findRequiredView(source, R.id.tv_wechat_login_line, "field 'tvWechatLoginLine'");
    target.cbPermiss = Utils.findRequiredViewAsType(source, R.id.cb_permiss, "field 'cbPermiss'", CheckBox.class);
    target.rlRule = Utils.findRequiredViewAsType(source, R.id.rlRule, "field 'rlRule'", LinearLayout.class);
  }

  /**
   * Nulls all eighteen view fields, then detaches the six listeners. A second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // activity.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.headAll = null;
    target.tvIphoneConnectMid = null;
    target.numArea = null;
    target.etAccount = null;
    target.tvGetVerifyCode = null;
    target.etVerifyCode = null;
    target.btnLogin = null;
    target.tvBack = null;
    target.llWechatLogin = null;
    target.tvRight = null;
    target.tvUserRule = null;
    target.tvWechatLoginLine = null;
    target.cbPermiss = null;
    target.rlRule = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    numAreaView.setOnClickListener(null);
    numAreaView = null;
    tvGetVerifyCodeView.setOnClickListener(null);
    tvGetVerifyCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    llWechatLoginView.setOnClickListener(null);
    llWechatLoginView = null;
  }
}
