/*
 * Connects a radio-style lexicon row holder to its twelve views, four per slot, and releases them
 * again. ButterKnife.bind in the holder's constructor finds this class through the holder's binary
 * name and runs the constructor. unbind clears the same fields and accepts only one call.
 */
package com.raltavio.client.ui.login.lexiconchoose;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavio.client.R;


public class ChooseLexiconAdapter$RadioHItemViewHolder_ViewBinding implements Unbinder {
  /**
   * This stays non-null until unbind; the null state is what the guard in unbind checks.
   */
  private ChooseLexiconAdapter.RadioHItemViewHolder target;

  public ChooseLexiconAdapter$RadioHItemViewHolder_ViewBinding(
      ChooseLexiconAdapter.RadioHItemViewHolder target, View source) {
    this.target = target;

    // Every id must be present in the inflated row, because a missing one makes the lookup throw
    // with the quoted field description in its message.
    target.ivLexicon1 = Utils.findRequiredViewAsType(source, R.id.iv_lexicon1, "field 'ivLexicon1'", ImageView.class);
    target.ivSelect1 = Utils.findRequiredViewAsType(source, R.id.iv_select1, "field 'ivSelect1'", ImageView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    // Each rlLexiconNAll container is looked up so the holder can make it clickable and the
    // adapter can hide unused slots.
    target.rlLexicon1All = Utils.findRequiredViewAsType(source, R.id.rl_lexicon1_all, "field 'rlLexicon1All'", RelativeLayout.class);
    target.ivLexicon2 = Utils.findRequiredViewAsType(source, R.id.iv_lexicon2, "field 'ivLexicon2'", ImageView.class);
    target.ivSelect2 = Utils.findRequiredViewAsType(source, R.id.iv_select2, "field 'ivSelect2'", ImageView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    target.rlLexicon2All = Utils.findRequiredViewAsType(source, R.id.rl_lexicon2_all, "field 'rlLexicon2All'", RelativeLayout.class);
    target.ivLexicon3 = Utils.findRequiredViewAsType(source, R.id.iv_lexicon3, "field 'ivLexicon3'", ImageView.class);
    target.ivSelect3 = Utils.findRequiredViewAsType(source, R.id.iv_select3, "field 'ivSelect3'", ImageView.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tvContent3'", TextView.class);
    target.rlLexicon3All = Utils.findRequiredViewAsType(source, R.id.rl_lexicon3_all, "field 'rlLexicon3All'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChooseLexiconAdapter.RadioHItemViewHolder target = this.target;
    // A second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.ivLexicon1 = null;
    target.ivSelect1 = null;
    target.tvContent1 = null;
    target.rlLexicon1All = null;
    target.ivLexicon2 = null;
    target.ivSelect2 = null;
    target.tvContent2 = null;
    target.rlLexicon2All = null;
    target.ivLexicon3 = null;
    target.ivSelect3 = null;
    target.tvContent3 = null;
    target.rlLexicon3All = null;
  }
}
