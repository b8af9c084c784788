/*
 * Looks up the four row views of a WordVerifyAdapter under source and stores them in the adapter's
 * fields; unbind nulls them and may run only once, throwing on a second call. No click listeners
 * are set here.
 */
package com.raltavio.client.ui.practice.practicefinish;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavio.client.R;


public class WordVerifyAdapter_ViewBinding implements Unbinder {
  private WordVerifyAdapter target;

  public WordVerifyAdapter_ViewBinding(WordVerifyAdapter target, View source) {
    this.target = target;

    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.tvTrans = Utils.findRequiredViewAsType(source, R.id.tv_trans, "field 'tvTrans'", TextView.class);
    target.tvWordStatus = Utils.findRequiredViewAsType(source, R.id.tv_word_status, "field 'tvWordStatus'", TextView.class);
    // Each lookup throws, naming the field, if source lacks the id or holds another view type.
    target.cbVerify = Utils.findRequiredViewAsType(source, R.id.cb_verify, "field 'cbVerify'", CheckBox.class);
  }

  @Override
  public void unbind() {
    WordVerifyAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWord = null;
    target.tvTrans = null;
    target.tvWordStatus = null;
    target.cbVerify = null;
  }
}
