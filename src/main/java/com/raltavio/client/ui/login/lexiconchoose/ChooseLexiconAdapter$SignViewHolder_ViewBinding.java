/*
 * Connects the section header holder to its icon, title and background container, then clears them
 * in unbind, which may run only once.
 */
package com.raltavio.client.ui.login.lexiconchoose;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavio.client.R;


public class ChooseLexiconAdapter$SignViewHolder_ViewBinding implements Unbinder {
  private ChooseLexiconAdapter.SignViewHolder target;

  public ChooseLexiconAdapter$SignViewHolder_ViewBinding(ChooseLexiconAdapter.SignViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist in the header layout, or the lookup throws while the holder is being
    // built.
    target.ivChooseSign = Utils.findRequiredViewAsType(source, R.id.iv_choose_sign, "field 'ivChooseSign'", ImageView.class);
    target.tvChooseTitle = Utils.findRequiredViewAsType(source, R.id.tv_choose_title, "field 'tvChooseTitle'", TextView.class);
    target.rlSign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChooseLexiconAdapter.SignViewHolder target = this.target;
    // A repeated unbind throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChooseSign = null;
    target.tvChooseTitle = null;
    target.rlSign = null;
  }
}
