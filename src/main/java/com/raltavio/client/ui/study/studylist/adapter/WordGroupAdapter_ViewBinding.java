/*
 * Looks up tv_sent, iv_sent and tv_sent_trans in a given view, assigns them to a
 * WordGroupAdapter's fields, and nulls them again on unbind.
 */
package com.raltavio.client.ui.study.studylist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavio.client.R;


public class WordGroupAdapter_ViewBinding implements Unbinder {
  private WordGroupAdapter target;

  public WordGroupAdapter_ViewBinding(WordGroupAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.tvSent = Utils.findRequiredViewAsType(source, R.id.tv_sent, "field 'tvSent'", TextView.class);
    target.ivSent = Utils.findRequiredViewAsType(source, R.id.iv_sent, "field 'ivSent'", ImageView.class);
    target.tvSentTrans = Utils.findRequiredViewAsType(source, R.id.tv_sent_trans, "field 'tvSentTrans'", TextView.class);
  }

  @Override
  public void unbind() {
    WordGroupAdapter target = this.target;
    // The first unbind clears target, so any repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSent = null;
    target.ivSent = null;
    target.tvSentTrans = null;
  }
}
