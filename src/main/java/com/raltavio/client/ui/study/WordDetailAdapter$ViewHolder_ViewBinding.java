/*
 * Fills the sixteen view fields of the word card's ViewHolder from the card's root view and clears
 * them again on unbind. ButterKnife.bind, called in the ViewHolder constructor, finds this class
 * by the holder's class name plus "_ViewBinding". Each lookup throws if the id is missing from the
 * item layout or has an unexpected widget type. It wires no click listeners; the ViewHolder
 * constructor registers those itself after binding.
 */
package com.raltavio.client.ui.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltavio.client.R;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;


public class WordDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind then throws.
     */
    private WordDetailAdapter.ViewHolder target;

    /**
     * Runs during the holder's construction, before the holder adds click listeners to these same
     * fields.
     */
    public WordDetailAdapter$ViewHolder_ViewBinding(WordDetailAdapter.ViewHolder target,
                                                    View source) {
        this.target = target;

        // Each call looks the id up under source and casts it to the given class, so a missing
        // view or a view of another type stops the holder from being built.
        target.ivLarge = Utils.findRequiredViewAsType(source, R.id.iv_large, "field 'ivLarge'", ImageView.class);
        target.tvStudyWord = Utils.findRequiredViewAsType(source, R.id.tv_study_word, "field 'tvStudyWord'", TextView.class);
        target.tvRomaji = Utils.findRequiredViewAsType(source, R.id.tv_romaji, "field 'tvRomaji'", TextView.class);
        target.tvPhonetic = Utils.findRequiredViewAsType(source, R.id.tv_phonetic, "field 'tvPhonetic'", TextView.class);
        target.tvStudyTransCl = Utils.findRequiredViewAsType(source, R.id.tv_study_trans_cl, "field 'tvStudyTransCl'", TextView.class);
        target.tvStudyTrans = Utils.findRequiredViewAsType(source, R.id.tv_study_trans, "field 'tvStudyTrans'", TextView.class);
        target.tvStudySentCl = Utils.findRequiredViewAsType(source, R.id.tv_study_sent_cl, "field 'tvStudySentCl'", TextView.class);
        target.tvStudySent = Utils.findRequiredViewAsType(source, R.id.tv_study_sent, "field 'tvStudySent'", TextView.class);
        target.tvStudySentTrans = Utils.findRequiredViewAsType(source, R.id.tv_study_sent_trans, "field 'tvStudySentTrans'", TextView.class);
        target.ivMaster = Utils.findRequiredViewAsType(source, R.id.iv_master, "field 'ivMaster'", ImageView.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        target.ivSentPlay = Utils.findRequiredViewAsType(source, R.id.iv_sent_play, "field 'ivSentPlay'", ImageView.class);
        // The overlay whose visibility the adapter switches on each bind, depending on the global
        // translation setting.
        target.rlDismiss = Utils.findRequiredViewAsType(source, R.id.rl_dismiss, "field 'rlDismiss'", RelativeLayout.class);
        target.tvDismissTime = Utils.findRequiredViewAsType(source, R.id.tv_dismiss_time, "field 'tvDismissTime'", TextView.class);
        // Declared as the shadowed layout type, although the adapter only handles it as a plain
        // view with RecyclerView layout params.
        target.rlWordDetail = Utils.findRequiredViewAsType(source, R.id.rl_word_detail, "field 'rlWordDetail'", ShadowRelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Local copy so the fields can still be reached after this.target is nulled.
        WordDetailAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so the holder counts as unbound from this point on.
        this.target = null;

        // Drops every field so the holder no longer keeps the item's view tree alive.
        target.ivLarge = null;
        target.tvStudyWord = null;
        target.tvRomaji = null;
        target.tvPhonetic = null;
        target.tvStudyTransCl = null;
        target.tvStudyTrans = null;
        target.tvStudySentCl = null;
        target.tvStudySent = null;
        target.tvStudySentTrans = null;
        target.ivMaster = null;
        target.ivCollect = null;
        target.ivPlay = null;
        target.ivSentPlay = null;
        target.rlDismiss = null;
        target.tvDismissTime = null;
        target.rlWordDetail = null;
    }
}
