/*
 * Binds LexiconChooseActivity's header views, sign text, RecyclerView and confirm button from
 * source by id. Clicks on the confirm button and on the back image go through debouncing listeners
 * to onViewClicked, which tells them apart by view id. unbind nulls the bound fields and detaches
 * both listeners, and throws if it is called a second time.
 */
package com.raltavio.client.ui.login.lexiconchoose;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltavio.client.R;


public class LexiconChooseActivity_ViewBinding implements Unbinder {
  private LexiconChooseActivity target;

  /**
   * The click targets are kept in their own fields so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View tvChooseLexiconView;

  private View ivLeftView;

  public LexiconChooseActivity_ViewBinding(final LexiconChooseActivity target, View source) {
    this.target = target;

    // The same local variable is reused for both clickable views.
    View view;
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.tvLexiconSign = Utils.findRequiredViewAsType(source, R.id.tv_lexicon_sign, "field 'tvLexiconSign'", TextView.class);
    target.rvLexicon = Utils.findRequiredViewAsType(source, R.id.rv_lexicon, "field 'rvLexicon'", RecyclerView.class);
    // The description names both the field and the method, so a missing confirm button is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.tv_choose_lexicon, "field 'tvChooseLexicon' and method 'onViewClicked'");
    target.tvChooseLexicon = Utils.castView(view, R.id.tv_choose_lexicon, "field 'tvChooseLexicon'", TextView.class);
    tvChooseLexiconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back image only gets a click listener and is never stored in an activity field, so
    // LexiconChooseActivity needs no ivLeft field.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LexiconChooseActivity target = this.target;
    // The first unbind clears target, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.headAll = null;
    target.tvLexiconSign = null;
    target.rvLexicon = null;
    target.tvChooseLexicon = null;

    // Listeners are removed through the views held here, since target's own fields were already
    // nulled above.
    tvChooseLexiconView.setOnClickListener(null);
    tvChooseLexiconView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
