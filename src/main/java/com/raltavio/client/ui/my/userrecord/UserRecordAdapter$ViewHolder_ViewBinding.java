/*
 * Binds the ten view fields of one list row holder to the views inside an inflated row, and
 * releases them again. The constructor resolves each id from source with a type check and writes
 * it to target. unbind nulls the same ten fields and clears target, so a second unbind throws
 * IllegalStateException.
 */
package com.raltavio.client.ui.my.userrecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavio.client.R;
import com.makeramen.roundedimageview.RoundedImageView;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;


public class UserRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserRecordAdapter.ViewHolder target;

  public UserRecordAdapter$ViewHolder_ViewBinding(final UserRecordAdapter.ViewHolder target,
                                                  View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is absent from the row layout or the
    // view has another class, so layout changes must keep these ids and types.
    target.srl_my_user_work = Utils.findRequiredViewAsType(source, R.id.srl_my_user_work, "field 'srl_my_user_work'", ShadowRelativeLayout.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserRight = Utils.findRequiredViewAsType(source, R.id.tv_user_right, "field 'tvUserRight'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The share icon and card found here are views the holder later registers its own click
    // listener on.
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivRecordCover = Utils.findRequiredViewAsType(source, R.id.iv_record_cover, "field 'ivRecordCover'", ImageView.class);
    target.tvPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_play_count, "field 'tvPlayCount'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
  }

  @Override
  public void unbind() {
    UserRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Follows the constructor's order; no listeners are removed because this binding sets none.
    target.srl_my_user_work = null;
    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvUserRight = null;
    target.tvTime = null;
    target.ivShare = null;
    target.tvContent = null;
    target.ivRecordCover = null;
    target.tvPlayCount = null;
    target.tvCommentNum = null;
  }
}
