/*
 * Wires the three sentence-row views to the adapter's fields and clears them again on unbind.
 */
package com.raltavio.client.ui.study.worddetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavio.client.R;


public class ExampleSentAdapter_ViewBinding implements Unbinder {
  private ExampleSentAdapter target;

  public ExampleSentAdapter_ViewBinding(ExampleSentAdapter target, View source) {
    this.target = target;

    target.tvSent = Utils.findRequiredViewAsType(source, R.id.tv_sent, "field 'tvSent'", TextView.class);
    target.ivSent = Utils.findRequiredViewAsType(source, R.id.iv_sent, "field 'ivSent'", ImageView.class);
    target.tvSentTrans = Utils.findRequiredViewAsType(source, R.id.tv_sent_trans, "field 'tvSentTrans'", TextView.class);
  }

  @Override
  public void unbind() {
    ExampleSentAdapter target = this.target;
    // unbind may run only once; a repeated call throws because the target has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSent = null;
    target.ivSent = null;
    target.tvSentTrans = null;
  }
}
