/*
 * Connects each @BindView field of QuestionActivity to its view and clears those fields again. The
 * constructor looks up each id in the given source view and casts it to the field's type; a
 * missing or mistyped view fails there and names the field. unbind nulls the same fields, and it
 * can run only once per binding.
 */
package com.client.ytkorean.user_welfare.ui.welfare;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.user_welfare.R;


public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  public QuestionActivity_ViewBinding(QuestionActivity target, View source) {
    this.target = target;

    target.mAnim = Utils.findRequiredViewAsType(source, R.id.mAnim, "field 'mAnim'", ImageView.class);
    target.mQuestion = Utils.findRequiredViewAsType(source, R.id.mQuestion, "field 'mQuestion'", RecyclerView.class);
    target.mNext = Utils.findRequiredViewAsType(source, R.id.mNext, "field 'mNext'", TextView.class);
    target.mOptions = Utils.findRequiredViewAsType(source, R.id.mOptions, "field 'mOptions'", RecyclerView.class);
    target.rlOption = Utils.findRequiredViewAsType(source, R.id.rlOption, "field 'rlOption'", RelativeLayout.class);
    target.mMult = Utils.findRequiredViewAsType(source, R.id.mMult, "field 'mMult'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference lets it be collected even if this binder object is still
    // held.
    this.target = null;

    target.mAnim = null;
    target.mQuestion = null;
    target.mNext = null;
    target.mOptions = null;
    target.rlOption = null;
    target.mMult = null;
  }
}
