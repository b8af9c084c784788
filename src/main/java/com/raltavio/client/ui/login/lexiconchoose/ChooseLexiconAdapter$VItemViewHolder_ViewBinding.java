/*
 * Connects the vertical lexicon item holder to its cover image and seven text views, then releases
 * them in unbind. ButterKnife.bind in the holder's constructor locates this class by the holder's
 * binary name and invokes the constructor. The adapter then toggles those text views' visibility
 * per item.
 */
package com.raltavio.client.ui.login.lexiconchoose;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavio.client.R;


public class ChooseLexiconAdapter$VItemViewHolder_ViewBinding implements Unbinder {
  /**
   * This is held until unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ChooseLexiconAdapter.VItemViewHolder target;

  public ChooseLexiconAdapter$VItemViewHolder_ViewBinding(ChooseLexiconAdapter.VItemViewHolder target,
      View source) {
    this.target = target;

    // Every id must be present in the vertical item layout. A missing one throws when the holder
    // is created, naming the quoted field.
    target.ivChooseLexicon = Utils.findRequiredViewAsType(source, R.id.iv_choose_lexicon, "field 'ivChooseLexicon'", ImageView.class);
    target.tvLexiconName = Utils.findRequiredViewAsType(source, R.id.tv_lexicon_name, "field 'tvLexiconName'", TextView.class);
    target.tvLexiconStudy = Utils.findRequiredViewAsType(source, R.id.tv_lexicon_study, "field 'tvLexiconStudy'", TextView.class);
    target.tvLexiconError = Utils.findRequiredViewAsType(source, R.id.tv_lexicon_error, "field 'tvLexiconError'", TextView.class);
    target.tvLexiconReset = Utils.findRequiredViewAsType(source, R.id.tv_lexicon_reset, "field 'tvLexiconReset'", TextView.class);
    target.tvLexiconState = Utils.findRequiredViewAsType(source, R.id.tv_lexicon_state, "field 'tvLexiconState'", TextView.class);
    target.tvLexiconPractice = Utils.findRequiredViewAsType(source, R.id.tv_lexicon_practice, "field 'tvLexiconPractice'", TextView.class);
    target.tvLexiconFinish = Utils.findRequiredViewAsType(source, R.id.tv_lexicon_finish, "field 'tvLexiconFinish'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseLexiconAdapter.VItemViewHolder target = this.target;
    // This throws on a second call because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are nulled so the holder stops referring to the item's views.
    target.ivChooseLexicon = null;
    target.tvLexiconName = null;
    target.tvLexiconStudy = null;
    target.tvLexiconError = null;
    target.tvLexiconReset = null;
    target.tvLexiconState = null;
    target.tvLexiconPractice = null;
    target.tvLexiconFinish = null;
  }
}
