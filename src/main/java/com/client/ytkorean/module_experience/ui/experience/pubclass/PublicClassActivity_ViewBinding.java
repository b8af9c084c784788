/*
 * Binds the views of a PublicClassActivity layout to the activity's fields and later releases
 * them. The constructor looks up each view by id inside the source view and stores it in the
 * matching field on the target. unbind nulls those same fields and drops the target reference. The
 * constructor runs first, and unbind can succeed only once per instance.
 */
package com.client.ytkorean.module_experience.ui.experience.pubclass;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.module_experience.widgets.NormalGSYVideoPlayer;
import com.client.ytkorean.module_experience.widgets.StickyNestedScrollLayout;
import com.ytejapanese.client.module_experience.R;


public class PublicClassActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity; it becomes null once unbind has run, which is how
   * a second call is detected.
   */
  private PublicClassActivity target;

  /**
   * Each lookup searches source for the id and throws if the view is missing or not of the
   * requested class, naming the quoted field in the error, so the layout passed in must contain
   * all twenty ids.
   */
  public PublicClassActivity_ViewBinding(PublicClassActivity target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", NormalGSYVideoPlayer.class);
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", FrameLayout.class);
    // This is the only view fetched as a plain View, so no class check is made for it.
    target.mTopView = Utils.findRequiredView(source, R.id.mTopView, "field 'mTopView'");
    target.mCustomSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mCustomSlidingTabLayout, "field 'mCustomSlidingTabLayout'", TextView.class);
    target.rvPublic = Utils.findRequiredViewAsType(source, R.id.rv_public, "field 'rvPublic'", RecyclerView.class);
    target.mStickyNestedScrollLayout = Utils.findRequiredViewAsType(source, R.id.mStickyNestedScrollLayout, "field 'mStickyNestedScrollLayout'", StickyNestedScrollLayout.class);
    target.gifVideoPlay = Utils.findRequiredViewAsType(source, R.id.gif_video_play, "field 'gifVideoPlay'", ImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvInfoLine = Utils.findRequiredViewAsType(source, R.id.tv_info_line, "field 'tvInfoLine'", TextView.class);
    target.tvInfoShare = Utils.findRequiredViewAsType(source, R.id.tv_info_share, "field 'tvInfoShare'", TextView.class);
    target.tvInfoAsk = Utils.findRequiredViewAsType(source, R.id.tv_info_ask, "field 'tvInfoAsk'", TextView.class);
    target.tvInfoBuy = Utils.findRequiredViewAsType(source, R.id.tv_info_buy, "field 'tvInfoBuy'", TextView.class);
    target.rvVideoTag = Utils.findRequiredViewAsType(source, R.id.rv_video_tag, "field 'rvVideoTag'", RecyclerView.class);
    target.tvBuyTag = Utils.findRequiredViewAsType(source, R.id.tv_buy_tag, "field 'tvBuyTag'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tvAdTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below can still reach the
    // activity.
    PublicClassActivity target = this.target;
    // A repeated call finds target already null and fails loudly rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here one for one, so the activity no
    // longer holds these views after unbind.
    target.videoPlayer = null;
    target.ivAd = null;
    target.rlTitle = null;
    target.ivCancel = null;
    target.tvTitle = null;
    target.llTitle = null;
    target.mTopView = null;
    target.mCustomSlidingTabLayout = null;
    target.rvPublic = null;
    target.mStickyNestedScrollLayout = null;
    target.gifVideoPlay = null;
    target.tvVideoTitle = null;
    target.tvInfoLine = null;
    target.tvInfoShare = null;
    target.tvInfoAsk = null;
    target.tvInfoBuy = null;
    target.rvVideoTag = null;
    target.tvBuyTag = null;
    target.ivShare = null;
    target.tvAdTitle = null;
  }
}
