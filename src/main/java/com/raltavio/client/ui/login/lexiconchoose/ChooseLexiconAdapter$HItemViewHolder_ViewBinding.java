/*
 * Connects a horizontal lexicon row holder to the views inside its inflated row layout, and later
 * releases them. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * binary name plus the _ViewBinding suffix and runs the constructor. The constructor fills
 * eighteen fields, six for each of three slots, which the adapter then reads while binding. unbind
 * reverses those assignments and accepts only one call.
 */
package com.raltavio.client.ui.login.lexiconchoose;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavio.client.R;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;


public class ChooseLexiconAdapter$HItemViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields get filled. unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private ChooseLexiconAdapter.HItemViewHolder target;

  public ChooseLexiconAdapter$HItemViewHolder_ViewBinding(ChooseLexiconAdapter.HItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result to the given class. If the id is
    // absent, the quoted field description goes into the exception message, so a layout missing
    // any of these ids fails when the holder is created rather than later during binding.
    target.ivShadow1 = Utils.findRequiredViewAsType(source, R.id.iv_shadow1, "field 'ivShadow1'", ImageView.class);
    target.ivLexicon1 = Utils.findRequiredViewAsType(source, R.id.iv_lexicon1, "field 'ivLexicon1'", ImageView.class);
    // The rlLexicon slots are typed as the shadowlayoutlib layout, so the view under this id must
    // be that class or a subclass for the cast to succeed.
    target.rlLexicon1 = Utils.findRequiredViewAsType(source, R.id.rl_lexicon1, "field 'rlLexicon1'", ShadowRelativeLayout.class);
    target.ivSelect1 = Utils.findRequiredViewAsType(source, R.id.iv_select1, "field 'ivSelect1'", ImageView.class);
    target.tvLexiconName1 = Utils.findRequiredViewAsType(source, R.id.tv_lexicon_name1, "field 'tvLexiconName1'", TextView.class);
    // The rlLexiconNAll containers are the views the holder later registers as click targets.
    target.rlLexicon1All = Utils.findRequiredViewAsType(source, R.id.rl_lexicon1_all, "field 'rlLexicon1All'", RelativeLayout.class);
    target.ivShadow2 = Utils.findRequiredViewAsType(source, R.id.iv_shadow2, "field 'ivShadow2'", ImageView.class);
    target.ivLexicon2 = Utils.findRequiredViewAsType(source, R.id.iv_lexicon2, "field 'ivLexicon2'", ImageView.class);
    target.rlLexicon2 = Utils.findRequiredViewAsType(source, R.id.rl_lexicon2, "field 'rlLexicon2'", ShadowRelativeLayout.class);
    target.ivSelect2 = Utils.findRequiredViewAsType(source, R.id.iv_select2, "field 'ivSelect2'", ImageView.class);
    target.tvLexiconName2 = Utils.findRequiredViewAsType(source, R.id.tv_lexicon_name2, "field 'tvLexiconName2'", TextView.class);
    target.rlLexicon2All = Utils.findRequiredViewAsType(source, R.id.rl_lexicon2_all, "field 'rlLexicon2All'", RelativeLayout.class);
    target.ivShadow3 = Utils.findRequiredViewAsType(source, R.id.iv_shadow3, "field 'ivShadow3'", ImageView.class);
    target.ivLexicon3 = Utils.findRequiredViewAsType(source, R.id.iv_lexicon3, "field 'ivLexicon3'", ImageView.class);
    target.rlLexicon3 = Utils.findRequiredViewAsType(source, R.id.rl_lexicon3, "field 'rlLexicon3'", ShadowRelativeLayout.class);
    target.ivSelect3 = Utils.findRequiredViewAsType(source, R.id.iv_select3, "field 'ivSelect3'", ImageView.class);
    target.tvLexiconName3 = Utils.findRequiredViewAsType(source, R.id.tv_lexicon_name3, "field 'tvLexiconName3'", TextView.class);
    target.rlLexicon3All = Utils.findRequiredViewAsType(source, R.id.rl_lexicon3_all, "field 'rlLexicon3All'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChooseLexiconAdapter.HItemViewHolder target = this.target;
    // The field is read into a local and then nulled, so a repeated unbind throws instead of
    // clearing an already released holder a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the holder's references to the row's views, and any later
    // read of these fields sees null.
    target.ivShadow1 = null;
    target.ivLexicon1 = null;
    target.rlLexicon1 = null;
    target.ivSelect1 = null;
    target.tvLexiconName1 = null;
    target.rlLexicon1All = null;
    target.ivShadow2 = null;
    target.ivLexicon2 = null;
    target.rlLexicon2 = null;
    target.ivSelect2 = null;
    target.tvLexiconName2 = null;
    target.rlLexicon2All = null;
    target.ivShadow3 = null;
    target.ivLexicon3 = null;
    target.rlLexicon3 = null;
    target.ivSelect3 = null;
    target.tvLexiconName3 = null;
    target.rlLexicon3All = null;
  }
}
