/*
 * Binds the eight AnswerCardActivity view fields, the header views, the list and the submit
 * button, to views found by id under source, and clears them on unbind. findRequiredViewAsType
 * throws when an id is absent or its view has another type, with the field name in the message.
 */
package com.raltavio.client.ui.exam.answercard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavio.client.R;


public class AnswerCardActivity_ViewBinding implements Unbinder {
  private AnswerCardActivity target;

  public AnswerCardActivity_ViewBinding(AnswerCardActivity target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mPost = Utils.findRequiredViewAsType(source, R.id.mPost, "field 'mPost'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerCardActivity target = this.target;
    // Only one unbind is allowed; target is nulled first so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the activity's hold on its views after unbinding.
    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.headAll = null;
    target.mRecycleView = null;
    target.mPost = null;
  }
}
