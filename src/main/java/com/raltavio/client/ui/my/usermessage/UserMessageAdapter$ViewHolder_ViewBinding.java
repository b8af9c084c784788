/*
 * Fills the six view fields of a UserMessageAdapter.ViewHolder from its item view and clears them
 * again in unbind; no listeners are set here, because the holder sets itself as the click listener
 * on its item view.
 */
package com.raltavio.client.ui.my.usermessage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavio.client.R;
import com.makeramen.roundedimageview.RoundedImageView;


public class UserMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserMessageAdapter.ViewHolder target;

  public UserMessageAdapter$ViewHolder_ViewBinding(UserMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.meMsgTv = Utils.findRequiredViewAsType(source, R.id.me_msg_tv, "field 'meMsgTv'", TextView.class);
    target.meMsgContent = Utils.findRequiredViewAsType(source, R.id.me_msg_content, "field 'meMsgContent'", TextView.class);
    target.meMsgIcon = Utils.findRequiredViewAsType(source, R.id.me_msg_icon, "field 'meMsgIcon'", RoundedImageView.class);
    // The unread marker field meMsgRed is bound to the iv_unread id, so the item layout must
    // contain that id as a RoundedImageView.
    target.meMsgRed = Utils.findRequiredViewAsType(source, R.id.iv_unread, "field 'meMsgRed'", RoundedImageView.class);
    target.meMsgName = Utils.findRequiredViewAsType(source, R.id.me_msg_name, "field 'meMsgName'", TextView.class);
    target.meMsgTime = Utils.findRequiredViewAsType(source, R.id.me_msg_time, "field 'meMsgTime'", TextView.class);
  }

  @Override
  public void unbind() {
    UserMessageAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meMsgTv = null;
    target.meMsgContent = null;
    target.meMsgIcon = null;
    target.meMsgRed = null;
    target.meMsgName = null;
    target.meMsgTime = null;
  }
}
