/*
 * Connects RadioLexiconActivity's annotated view fields to the views under a given root and
 * releases them later. The constructor fills all eight fields from the source view. unbind nulls
 * them again, after which this binding cannot be used a second time.
 */
package com.raltavio.client.ui.wordradio.radiolexicon;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavio.client.R;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;


public class RadioLexiconActivity_ViewBinding implements Unbinder {
  private RadioLexiconActivity target;

  public RadioLexiconActivity_ViewBinding(RadioLexiconActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the named class, with the
    // quoted field name given in the message.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rlMessage'", ShadowRelativeLayout.class);
    target.rlWord = Utils.findRequiredViewAsType(source, R.id.rl_word, "field 'rlWord'", ShadowRelativeLayout.class);
  }

  @Override
  public void unbind() {
    RadioLexiconActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.headAll = null;
    target.rlMessage = null;
    target.rlWord = null;
  }
}
