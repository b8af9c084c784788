/*
 * Fills eleven view fields of StudyFinishActivity from a given view hierarchy and attaches
 * debounced click listeners to the five clickable views: back, circle share, WeChat share, QQ
 * share and save. Each of these listeners forwards to onViewClicked, which switches on the view
 * id. Lookups are required, so a missing id or a view of the wrong type fails at once, with the
 * quoted description in the error. unbind clears the fields, detaches the five listeners and may
 * run only once.
 */
package com.raltavio.client.ui.study.studyfinish;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltavio.client.R;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;


public class StudyFinishActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null means the bindings are already released.
   */
  private StudyFinishActivity target;

  /**
   * Each of these five fields keeps a clickable view so unbind can remove its listener after the
   * activity's own field is cleared.
   */
  private View viewIvLeft;

  private View viewTvShareCircle;

  private View viewIvShareWehchat;

  private View viewIvShareQq;

  private View viewIvShareSava;

  /**
   * All views are resolved here, in one pass, before the activity uses them; any lookup that fails
   * aborts the binding.
   */
  public StudyFinishActivity_ViewBinding(final StudyFinishActivity target, View source) {
    this.target = target;

    View view;
    target.ivBgBlur = Utils.findRequiredViewAsType(source, R.id.iv_bg_blur, "field 'ivBgBlur'", ImageView.class);
    // Clickable views are first found as plain Views, then cast, because each one both fills a
    // field and gets a listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // Debounced, so a rapid second tap is dropped instead of calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The image view that receives the share card bitmap, bound by lookup only, with no listener.
    target.ivSavaPic = Utils.findRequiredViewAsType(source, R.id.iv_sava_pic, "field 'ivSavaPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_circle, "field 'tvShareCircle' and method 'onViewClicked'");
    target.tvShareCircle = Utils.castView(view, R.id.tv_share_circle, "field 'tvShareCircle'", TextView.class);
    viewTvShareCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_wehchat, "field 'ivShareWehchat' and method 'onViewClicked'");
    target.ivShareWehchat = Utils.castView(view, R.id.iv_share_wehchat, "field 'ivShareWehchat'", ImageView.class);
    viewIvShareWehchat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_qq, "field 'ivShareQq' and method 'onViewClicked'");
    target.ivShareQq = Utils.castView(view, R.id.iv_share_qq, "field 'ivShareQq'", ImageView.class);
    viewIvShareQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_sava, "field 'ivShareSava' and method 'onViewClicked'");
    target.ivShareSava = Utils.castView(view, R.id.iv_share_sava, "field 'ivShareSava'", ImageView.class);
    viewIvShareSava = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining four views are bound for field access only and never get click listeners.
    target.ivTwoma = Utils.findRequiredViewAsType(source, R.id.iv_twoma, "field 'ivTwoma'", ImageView.class);
    target.ivFinishLogo = Utils.findRequiredViewAsType(source, R.id.iv_finish_logo, "field 'ivFinishLogo'", ImageView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", ShadowRelativeLayout.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StudyFinishActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven activity fields are cleared, which is why releaseResources checks the image views
    // for null.
    target.ivBgBlur = null;
    target.ivLeft = null;
    target.ivSavaPic = null;
    target.tvShareCircle = null;
    target.ivShareWehchat = null;
    target.ivShareQq = null;
    target.ivShareSava = null;
    target.ivTwoma = null;
    target.ivFinishLogo = null;
    target.rlBottom = null;
    target.rlAll = null;

    // Listener removal uses the kept views, because the activity fields above are already null.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvShareCircle.setOnClickListener(null);
    viewTvShareCircle = null;
    viewIvShareWehchat.setOnClickListener(null);
    viewIvShareWehchat = null;
    viewIvShareQq.setOnClickListener(null);
    viewIvShareQq = null;
    viewIvShareSava.setOnClickListener(null);
    viewIvShareSava = null;
  }
}
