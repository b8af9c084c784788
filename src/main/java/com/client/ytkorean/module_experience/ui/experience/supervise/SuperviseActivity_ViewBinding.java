/*
 * Binds the views of SuperviseActivity's layout into the activity's @BindView fields and clears
 * them again on unbind. Unlike the binding for SelfClassActivity, it registers no click listeners;
 * the activity attaches its own in initView. The constructor must run before any bound field is
 * read, and unbind may run only once.
 */
package com.client.ytkorean.module_experience.ui.experience.supervise;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.module_experience.widgets.NormalGSYVideoPlayer;
import com.client.ytkorean.module_experience.widgets.StickyNestedScrollLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.ytejapanese.client.module_experience.R;


/**
 * Implements ButterKnife's Unbinder; the caller keeps this object and calls unbind when the views
 * are no longer used.
 */
public class SuperviseActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled; null after unbind, which marks the binding as cleared.
   */
  private SuperviseActivity target;

  public SuperviseActivity_ViewBinding(SuperviseActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the id is missing or the view has
    // an unexpected class, so every field is non-null after the constructor returns.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", NormalGSYVideoPlayer.class);
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivSelfAd = Utils.findRequiredViewAsType(source, R.id.iv_self_ad, "field 'ivSelfAd'", ImageView.class);
    target.tvSelfAsk = Utils.findRequiredViewAsType(source, R.id.tv_self_ask, "field 'tvSelfAsk'", TextView.class);
    target.tvSelfBuy = Utils.findRequiredViewAsType(source, R.id.tv_self_buy, "field 'tvSelfBuy'", TextView.class);
    target.rlMenu = Utils.findRequiredViewAsType(source, R.id.rl_menu, "field 'rlMenu'", FrameLayout.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", FrameLayout.class);
    // mTopView is kept as a plain View because the activity only changes its layout height.
    target.mTopView = Utils.findRequiredView(source, R.id.mTopView, "field 'mTopView'");
    target.mCustomSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mCustomSlidingTabLayout, "field 'mCustomSlidingTabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mStickyNestedScrollLayout = Utils.findRequiredViewAsType(source, R.id.mStickyNestedScrollLayout, "field 'mStickyNestedScrollLayout'", StickyNestedScrollLayout.class);
  }

  @Override
  public void unbind() {
    SuperviseActivity target = this.target;
    // A second unbind fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the layout's views be released even while the activity object is
    // still referenced.
    target.videoPlayer = null;
    target.ivAd = null;
    target.rlTitle = null;
    target.ivSelfAd = null;
    target.tvSelfAsk = null;
    target.tvSelfBuy = null;
    target.rlMenu = null;
    target.ivCancel = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.llTitle = null;
    target.mTopView = null;
    target.mCustomSlidingTabLayout = null;
    target.mViewPager = null;
    target.mStickyNestedScrollLayout = null;
  }
}
