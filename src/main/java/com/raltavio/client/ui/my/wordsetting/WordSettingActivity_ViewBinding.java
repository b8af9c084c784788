/*
 * Connects WordSettingActivity's annotated fields to views in the given source view and sends
 * back-icon taps to onViewClicked. The constructor finds and casts each required view. Only the
 * back icon gets a listener here, so it is the only view kept for unbind. unbind nulls the bound
 * fields, removes that one listener, and may run only once.
 */
package com.raltavio.client.ui.my.wordsetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltavio.client.R;


public class WordSettingActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here is how a second unbind is detected.
   */
  private WordSettingActivity target;

  private View viewIvLeft;

  public WordSettingActivity_ViewBinding(final WordSettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView fail with this description, so the layout must contain
    // every id bound here.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    // The switches are bound as plain fields; their change listeners come from the activity's
    // initView, so unbind has none of theirs to remove.
    target.wordAutoSwitch = Utils.findRequiredViewAsType(source, R.id.word_auto_switch, "field 'wordAutoSwitch'", Switch.class);
    target.sentAutoSwitch = Utils.findRequiredViewAsType(source, R.id.sent_auto_switch, "field 'sentAutoSwitch'", Switch.class);
    target.questionSoundSwitch = Utils.findRequiredViewAsType(source, R.id.question_sound_switch, "field 'questionSoundSwitch'", Switch.class);
    target.transShowSwitch = Utils.findRequiredViewAsType(source, R.id.trans_show_switch, "field 'transShowSwitch'", Switch.class);
    target.questionRightSwitch = Utils.findRequiredViewAsType(source, R.id.question_right_switch, "field 'questionRightSwitch'", Switch.class);
  }

  @Override
  public void unbind() {
    WordSettingActivity target = this.target;
    // Calling unbind twice throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.headAll = null;
    target.wordAutoSwitch = null;
    target.sentAutoSwitch = null;
    target.questionSoundSwitch = null;
    target.transShowSwitch = null;
    target.questionRightSwitch = null;

    // Clearing the listener drops the anonymous listener's hold on the activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
