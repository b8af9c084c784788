/*
 * Displays lexicon sections in a RecyclerView, turning each section into one of four row kinds.
 * The kinds are a header with icon and title, a horizontal row of up to three lexicons, a
 * selectable row of up to three with a check marker, or a single vertical lexicon card.
 * getItemViewType picks the kind from whether the section has lexicons and from the radioMode and
 * vertical flags. onCreateViewHolder passes that number to createItemHolder, which inflates the
 * layout and builds the holder, and onBindViewHolder then fills it by holder class. Selection
 * highlighting reads the user's lexicon or collect lexicon from AppDataHolder.UserInfo, and the
 * clickable holders receive the constructor's AdapterListener.
 */
package com.raltavio.client.ui.login.lexiconchoose;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltavio.client.R;
import com.raltavio.client.utils.DensityUtils;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

import unnamed.AdapterListener;
import unnamed.AppDataHolder;
import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder2;
import unnamed.ImageLoader;
import unnamed.LexiconItem;
import unnamed.LexiconSection;

/**
 * The base class holds LexiconItem, but every binding and type check casts items to
 * LexiconSection, so the data list must contain only sections or the casts throw.
 */
public class ChooseLexiconAdapter extends BaseRecyclerAdapter<LexiconItem> {

    private String logTag = "ChooseLexiconAdapter";

    /**
     * This delegates straight to createItemHolder; i is the view type from getItemViewType, not a
     * position.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    /**
     * When set and radioMode is not, rows with lexicons become single vertical cards (type 2).
     */
    private boolean vertical = false;
    /**
     * This flag outranks vertical in getItemViewType and turns every row that has lexicons into a
     * selectable row (type 3).
     */
    private boolean radioMode = false;
    /**
     * This flag does not affect the row kind; it changes the header background, which id counts as
     * selected in selectable rows, and their labels.
     */
    private boolean collectMode = false;

    /**
     * The listener goes to the base class and is handed through getListener to every holder built
     * with one.
     */
    public ChooseLexiconAdapter(AdapterListener listener) {
        super(listener);
    }
    /**
     * The setters only store the flag and make no notify call, so rows already on screen keep
     * their kind and content until RecyclerView rebinds or recreates them.
     */
    public void setRadioMode(boolean radioMode) {
        this.radioMode = radioMode;
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }

    public void setCollectMode(boolean collectMode) {
        this.collectMode = collectMode;
    }

    /**
     * This dispatches on the holder's class rather than on the view type. Anything that is not a
     * header, horizontal or selectable holder falls into the final branch and is treated as a
     * vertical holder.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, int position) {
        if (holder instanceof SignViewHolder) {
            SignViewHolder viewHolder = (SignViewHolder) holder;
            // Collect mode and radio mode set the same light header background. With neither flag
            // set, the background from the layout is left as it is.
            if (collectMode) {
                viewHolder.rlSign.setBackgroundColor(Color.parseColor("#f4f7f9"));
            }
            if (radioMode) {
                viewHolder.rlSign.setBackgroundColor(Color.parseColor("#f4f7f9"));
            }
            // Header rows take their title and icon from the section itself, not from its
            // lexicons.
            viewHolder.tvChooseTitle.setText(((LexiconSection) getItem(position)).getTitle());
            ImageLoader.with(getContext()).loadImage(viewHolder.ivChooseSign, ((LexiconSection) getItem(position)).getIcon());
        } else if (holder instanceof HItemViewHolder) {
            HItemViewHolder viewHolder = (HItemViewHolder) holder;
            // getItemViewType returns type 1 only for a non-empty list, so this guard normally
            // passes.
            if (((LexiconSection) getItem(position)).getLexicons() != null) {
                // Slots are filled by index, and only indices 0 to 2 match a slot, so lexicons
                // past the third are not shown.
                for (int i = 0; i < ((LexiconSection) getItem(position)).getLexicons().size(); i++) {
                    if (i == 0) {
                        // Each cover is loaded with corners rounded by 3 dp, converted to pixels
                        // for the device density.
                        ImageLoader.with(getContext()).loadRoundImage(viewHolder.ivLexicon1, ((LexiconSection) getItem(position)).getLexicons().get(0).getImgUrl(), DensityUtils.dip2px(getContext(), 3));
                        viewHolder.rlLexicon1.setVisibility(View.VISIBLE);
                        // The shadow image is kept invisible for every filled slot.
                        viewHolder.ivShadow1.setVisibility(View.INVISIBLE);
                        viewHolder.tvLexiconName1.setText(((LexiconSection) getItem(position)).getLexicons().get(0).getName());
                    }
                    if (i == 1) {
                        ImageLoader.with(getContext()).loadRoundImage(viewHolder.ivLexicon2, ((LexiconSection) getItem(position)).getLexicons().get(1).getImgUrl(), DensityUtils.dip2px(getContext(), 3));
                        viewHolder.rlLexicon2.setVisibility(View.VISIBLE);
                        viewHolder.ivShadow2.setVisibility(View.INVISIBLE);
                        viewHolder.tvLexiconName2.setText(((LexiconSection) getItem(position)).getLexicons().get(1).getName());
                    }
                    if (i == 2) {
                        ImageLoader.with(getContext()).loadRoundImage(viewHolder.ivLexicon3, ((LexiconSection) getItem(position)).getLexicons().get(2).getImgUrl(), DensityUtils.dip2px(getContext(), 3));
                        viewHolder.rlLexicon3.setVisibility(View.VISIBLE);
                        viewHolder.ivShadow3.setVisibility(View.INVISIBLE);
                        viewHolder.tvLexiconName3.setText(((LexiconSection) getItem(position)).getLexicons().get(2).getName());

                    }
                    // hide the unused slots after the last lexicon of the row
                    if (i + 1 == ((LexiconSection) getItem(position)).getLexicons().size()) {
                        // Trace for two lexicons: at i = 1 the size check holds and i + 1 = 2, so
                        // only slot 3 is hidden. For three lexicons neither case matches, and all
                        // slots stay as filled.
                        if (i + 1 == 2) {
                            viewHolder.rlLexicon3.setVisibility(View.INVISIBLE);
                            viewHolder.ivShadow3.setVisibility(View.INVISIBLE);
                            viewHolder.tvLexiconName3.setText("");
                        }
                        // For a single lexicon this runs at i = 0 and hides slots 2 and 3,
                        // blanking their names so a recycled row shows no stale text.
                        if (i + 1 == 1) {
                            viewHolder.rlLexicon3.setVisibility(View.INVISIBLE);
                            viewHolder.ivShadow3.setVisibility(View.INVISIBLE);
                            viewHolder.rlLexicon2.setVisibility(View.INVISIBLE);
                            viewHolder.ivShadow2.setVisibility(View.INVISIBLE);
                            viewHolder.tvLexiconName2.setText("");
                            viewHolder.tvLexiconName3.setText("");
                        }
                    }
                }
            }
        } else if (holder instanceof RadioHItemViewHolder) {
            // Selectable rows follow the same slot pattern, but they mark the selected lexicon
            // with a check image and a highlight text color.
            RadioHItemViewHolder viewHolder = (RadioHItemViewHolder) holder;
            if (((LexiconSection) getItem(position)).getLexicons() != null) {
                for (int i = 0; i < ((LexiconSection) getItem(position)).getLexicons().size(); i++) {
                    // In collect mode a lexicon counts as selected when its id equals the user's
                    // collect lexicon id; otherwise it must equal the user's current lexicon id. A
                    // null user lexicon means nothing in the row is selected.
                    boolean isSelected = collectMode? (AppDataHolder.UserInfo.collectLexicon != null && ((LexiconSection) getItem(position)).getLexicons().get(i).getId() == AppDataHolder.UserInfo.collectLexicon.getId()): (AppDataHolder.UserInfo.lexicon != null && ((LexiconSection) getItem(position)).getLexicons().get(i).getId() == AppDataHolder.UserInfo.lexicon.getId());
                    if (i == 0) {
                        ImageLoader.with(getContext()).loadRoundImage(viewHolder.ivLexicon1, ((LexiconSection) getItem(position)).getLexicons().get(0).getImgUrl(), DensityUtils.dip2px(getContext(), 3));
                        // In collect mode the label shows the lexicon's collected word count from
                        // its user info instead of its name.
                        viewHolder.tvContent1.setText(collectMode? "收藏 :" + ((LexiconSection) getItem(position)).getLexicons().get(0).getUserLexiconInfo().getCollectCount()+"词": ((LexiconSection) getItem(position)).getLexicons().get(0).getName());
                        // Both branches set the text color and the check visibility, so a recycled
                        // row never keeps a previous row's selection.
                        if (isSelected) {
                            viewHolder.tvContent1.setTextColor(Color.parseColor("#4c88ff"));
                            viewHolder.ivSelect1.setVisibility(View.VISIBLE);
                        }else {
                            viewHolder.tvContent1.setTextColor(Color.parseColor("#303030"));
                            viewHolder.ivSelect1.setVisibility(View.INVISIBLE);
                        }
                    }
                    if (i == 1) {
                        ImageLoader.with(getContext()).loadRoundImage(viewHolder.ivLexicon2, ((LexiconSection) getItem(position)).getLexicons().get(1).getImgUrl(), DensityUtils.dip2px(getContext(), 3));
                        // Slots 2 and 3 are made visible again when filled, because an earlier
                        // binding with fewer lexicons may have hidden them.
                        viewHolder.rlLexicon2All.setVisibility(View.VISIBLE);
                        viewHolder.tvContent2.setText(collectMode? "收藏 :" + ((LexiconSection) getItem(position)).getLexicons().get(1).getUserLexiconInfo().getCollectCount()+"词": ((LexiconSection) getItem(position)).getLexicons().get(1).getName());
                        if (isSelected) {
                            viewHolder.tvContent2.setTextColor(Color.parseColor("#4c88ff"));
                            viewHolder.ivSelect2.setVisibility(View.VISIBLE);
                        }else {
                            viewHolder.tvContent2.setTextColor(Color.parseColor("#303030"));
                            viewHolder.ivSelect2.setVisibility(View.INVISIBLE);
                        }
                    }
                    if (i == 2) {
                        ImageLoader.with(getContext()).loadRoundImage(viewHolder.ivLexicon3, ((LexiconSection) getItem(position)).getLexicons().get(2).getImgUrl(), DensityUtils.dip2px(getContext(), 3));
                        viewHolder.rlLexicon3All.setVisibility(View.VISIBLE);
                        viewHolder.tvContent3.setText(collectMode? "收藏 :" + ((LexiconSection) getItem(position)).getLexicons().get(2).getUserLexiconInfo().getCollectCount()+"词": ((LexiconSection) getItem(position)).getLexicons().get(2).getName());
                        if (isSelected) {
                            viewHolder.tvContent3.setTextColor(Color.parseColor("#4c88ff"));
                            viewHolder.ivSelect3.setVisibility(View.VISIBLE);
                        }else {
                            viewHolder.tvContent3.setTextColor(Color.parseColor("#303030"));
                            viewHolder.ivSelect3.setVisibility(View.INVISIBLE);
                        }
                    }
                    ((LexiconSection) getItem(position)).getLexicons().size();
                    if (i + 1 == ((LexiconSection) getItem(position)).getLexicons().size()) {
                        // With two lexicons the last index is 1, so i + 1 = 2 hides slot 3. With
                        // one lexicon both this check and the next hold, so slots 2 and 3 are
                        // hidden.
                        if (i + 1 <= 2) {
                            viewHolder.rlLexicon3All.setVisibility(View.INVISIBLE);
                        }
                        if (i + 1 == 1) {
                            viewHolder.rlLexicon2All.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        }else {
            // Vertical cards show only the section's first lexicon; type 2 is returned only for
            // sections whose list is non-empty.
            VItemViewHolder viewHolder = (VItemViewHolder) holder;
            ImageLoader.with(getContext()).loadImage(viewHolder.ivChooseLexicon, ((LexiconSection) getItem(position)).getLexicons().get(0).getImgUrl());
            // The card always compares against the user's current lexicon, never the collect
            // lexicon, whatever collectMode is.
            if (AppDataHolder.UserInfo.lexicon != null && AppDataHolder.UserInfo.lexicon.getId() == ((LexiconSection) getItem(position)).getLexicons().get(0).getId()) {
                viewHolder.tvLexiconState.setVisibility(View.VISIBLE);
                viewHolder.tvLexiconName.setTextColor(Color.parseColor("#4c88ff"));
            }else {
                viewHolder.tvLexiconState.setVisibility(View.GONE);
                viewHolder.tvLexiconName.setTextColor(Color.parseColor("#333333"));
            }
            viewHolder.tvLexiconName.setText(((LexiconSection) getItem(position)).getLexicons().get(0).getName());
            // The practice count label appears only for a positive count; zero hides it.
            if (((LexiconSection) getItem(position)).getLexicons().get(0).getPractice() > 0) {
                viewHolder.tvLexiconPractice.setVisibility(View.VISIBLE);
                viewHolder.tvLexiconPractice.setText(((LexiconSection) getItem(position)).getLexicons().get(0).getPractice()+"人已背");
            }else {
                viewHolder.tvLexiconPractice.setVisibility(View.GONE);
            }
            // Without user progress info all four progress labels are hidden. With it, the learned
            // count over the word count and the error count are shown.
            if (((LexiconSection) getItem(position)).getLexicons().get(0).getUserLexiconInfo() != null) {
                viewHolder.tvLexiconStudy.setText("已学："+((LexiconSection) getItem(position)).getLexicons().get(0).getUserLexiconInfo().getLearningCount()+"/"+((LexiconSection) getItem(position)).getLexicons().get(0).getWordCount()+"个");
                viewHolder.tvLexiconStudy.setVisibility(View.VISIBLE);
                viewHolder.tvLexiconError.setVisibility(View.VISIBLE);
                viewHolder.tvLexiconError.setText("错词："+((LexiconSection) getItem(position)).getLexicons().get(0).getUserLexiconInfo().getErrorCount()+"个");
                // The finish and reset labels appear once the learned count reaches the word
                // count. For example, 500 learned of 500 shows them, while 499 of 500 hides them.
                if (((LexiconSection) getItem(position)).getLexicons().get(0).getUserLexiconInfo().getLearningCount() >= ((LexiconSection) getItem(position)).getLexicons().get(0).getWordCount()) {
                    viewHolder.tvLexiconFinish.setVisibility(View.VISIBLE);
                    viewHolder.tvLexiconReset.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.tvLexiconFinish.setVisibility(View.GONE);
                    viewHolder.tvLexiconReset.setVisibility(View.GONE);
                }
            }else {
                viewHolder.tvLexiconStudy.setVisibility(View.GONE);
                viewHolder.tvLexiconError.setVisibility(View.GONE);
                viewHolder.tvLexiconFinish.setVisibility(View.GONE);
                viewHolder.tvLexiconReset.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps the type numbers from getItemViewType to a layout and a holder. Only the header holder
     * is built without the listener, and any itemType outside 0 to 3 returns null.
     */
    public BaseViewHolder2 createItemHolder(ViewGroup parent, int itemType) {
        BaseViewHolder2 holder = null;
        View itemView = null;
        switch (itemType) {
            case 0:
                itemView = inflate(R.layout.item_choose_sign, parent);
                holder = new SignViewHolder(itemView);
                break;
            case 1:
                itemView = inflate(R.layout.item_lexicon_line, parent);
                holder = new HItemViewHolder(itemView, getListener());
                break;
            case 2:
                itemView = inflate(R.layout.item_lexicon_vertical, parent);
                holder = new VItemViewHolder(itemView, getListener());
                break;
            case 3:
                itemView = inflate(R.layout.item_radio_lexicon_line, parent);
                holder = new RadioHItemViewHolder(itemView, getListener());
                break;
        }
        return holder;
    }

    // 0: section header, 1: horizontal row, 2: vertical item, 3: radio row
    @Override
    public int getItemViewType(int position) {
        // A row with at least one lexicon takes its kind from the flags: radioMode first, then
        // vertical, otherwise horizontal. For example, with both radioMode and vertical set, such
        // a row is type 3.
        if (((LexiconSection) getData().get(position)).getLexicons() != null && ((LexiconSection) getData().get(position)).getLexicons().size() > 0) {
            if (radioMode) {
                return 3;
            }else if (vertical) {
                return 2;
            }else {
                return 1;
            }
        }
        // A section with a null or empty lexicon list becomes a header (type 0) whenever its
        // position is within the data.
        if (position < getData().size()) {
            return 0;
        }
        return super.getItemViewType(position);
    }


    /**
     * Header holder: it is built without a listener, and its constructor registers no click
     * targets.
     */
    static class SignViewHolder extends BaseViewHolder2 {
        @BindView(R.id.iv_choose_sign)
        ImageView ivChooseSign;
        @BindView(R.id.tv_choose_title)
        TextView tvChooseTitle;
        @BindView(R.id.rl_sign)
        RelativeLayout rlSign;

        public SignViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields; until this call they are null.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Horizontal row of three identical slots, each with a shadow, cover, select marker, name and
     * outer container.
     */
    static class HItemViewHolder extends BaseViewHolder2 {

        @BindView(R.id.iv_shadow1)
        ImageView ivShadow1;
        @BindView(R.id.iv_lexicon1)
        ImageView ivLexicon1;
        @BindView(R.id.rl_lexicon1)
        ShadowRelativeLayout rlLexicon1;
        @BindView(R.id.iv_select1)
        ImageView ivSelect1;
        @BindView(R.id.tv_lexicon_name1)
        TextView tvLexiconName1;
        @BindView(R.id.rl_lexicon1_all)
        RelativeLayout rlLexicon1All;
        @BindView(R.id.iv_shadow2)
        ImageView ivShadow2;
        @BindView(R.id.iv_lexicon2)
        ImageView ivLexicon2;
        @BindView(R.id.rl_lexicon2)
        ShadowRelativeLayout rlLexicon2;
        @BindView(R.id.iv_select2)
        ImageView ivSelect2;
        @BindView(R.id.tv_lexicon_name2)
        TextView tvLexiconName2;
        @BindView(R.id.rl_lexicon2_all)
        RelativeLayout rlLexicon2All;
        @BindView(R.id.iv_shadow3)
        ImageView ivShadow3;
        @BindView(R.id.iv_lexicon3)
        ImageView ivLexicon3;
        @BindView(R.id.rl_lexicon3)
        ShadowRelativeLayout rlLexicon3;
        @BindView(R.id.iv_select3)
        ImageView ivSelect3;
        @BindView(R.id.tv_lexicon_name3)
        TextView tvLexiconName3;
        @BindView(R.id.rl_lexicon3_all)
        RelativeLayout rlLexicon3All;

        public HItemViewHolder(View itemView, AdapterListener adapterListener) {
            super(itemView, adapterListener);
            ButterKnife.bind(this, itemView);
            // Listeners are set after ButterKnife.bind because the container fields are null until
            // then. The holder itself is the click listener for each slot container.
            rlLexicon1All.setOnClickListener(this);
            rlLexicon2All.setOnClickListener(this);
            rlLexicon3All.setOnClickListener(this);
        }
    }

    /**
     * Vertical card for one lexicon, with cover, name, progress, error, practice, state, finish
     * and reset labels.
     */
    static class VItemViewHolder extends BaseViewHolder2 {

        @BindView(R.id.iv_choose_lexicon)
        ImageView ivChooseLexicon;
        @BindView(R.id.tv_lexicon_name)
        TextView tvLexiconName;
        @BindView(R.id.tv_lexicon_study)
        TextView tvLexiconStudy;
        @BindView(R.id.tv_lexicon_error)
        TextView tvLexiconError;
        @BindView(R.id.tv_lexicon_reset)
        TextView tvLexiconReset;
        @BindView(R.id.tv_lexicon_state)
        TextView tvLexiconState;
        @BindView(R.id.tv_lexicon_practice)
        TextView tvLexiconPractice;
        @BindView(R.id.tv_lexicon_finish)
        TextView tvLexiconFinish;

        public VItemViewHolder(View itemView, AdapterListener adapterListener) {
            super(itemView, adapterListener);
            // The whole card is clickable. This works before binding because itemView comes from
            // the constructor argument, whereas tvLexiconReset needs the bind call first.
            itemView.setOnClickListener(this);
            ButterKnife.bind(this, itemView);
            // The reset label gets its own listener, so a tap on it reaches the holder with the
            // label, not the card, as the clicked view.
            tvLexiconReset.setOnClickListener(this);
        }
    }
    /**
     * Selectable row of three slots. Unlike the horizontal row, it has content labels instead of
     * names and no shadow views.
     */
    static class RadioHItemViewHolder extends BaseViewHolder2 {
        @BindView(R.id.iv_lexicon1)
        ImageView ivLexicon1;
        @BindView(R.id.iv_select1)
        ImageView ivSelect1;
        @BindView(R.id.tv_content1)
        TextView tvContent1;
        @BindView(R.id.rl_lexicon1_all)
        RelativeLayout rlLexicon1All;
        @BindView(R.id.iv_lexicon2)
        ImageView ivLexicon2;
        @BindView(R.id.iv_select2)
        ImageView ivSelect2;
        @BindView(R.id.tv_content2)
        TextView tvContent2;
        @BindView(R.id.rl_lexicon2_all)
        RelativeLayout rlLexicon2All;
        @BindView(R.id.iv_lexicon3)
        ImageView ivLexicon3;
        @BindView(R.id.iv_select3)
        ImageView ivSelect3;
        @BindView(R.id.tv_content3)
        TextView tvContent3;
        @BindView(R.id.rl_lexicon3_all)
        RelativeLayout rlLexicon3All;
        public RadioHItemViewHolder(View itemView, AdapterListener adapterListener) {
            super(itemView, adapterListener);
            ButterKnife.bind(this, itemView);
            // Each slot's outer container is the click target, registered after bind for the same
            // reason as in the horizontal holder.
            rlLexicon1All.setOnClickListener(this);
            rlLexicon2All.setOnClickListener(this);
            rlLexicon3All.setOnClickListener(this);
        }
    }
}
