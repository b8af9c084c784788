/*
 * Shows each word to study as a full-width card in a RecyclerView. On every bind it sizes the card
 * from the screen width, then fills in the word, its reading and type, its translation and its
 * collected state. It also shows at most one sentence: the first original sentence if there is
 * one, otherwise the first example, otherwise nothing. The word is matched inside that sentence,
 * ignoring case, and drawn in bold in a darker color. Taps on the card and its icons reach the
 * AdapterListener passed to each ViewHolder.
 */
package com.raltavio.client.ui.study;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltavio.client.R;
import com.raltavio.client.module.word.DetailWordBean;
import com.raltavio.client.utils.DensityUtils;
import com.raltavio.client.utils.ScreenUtil;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

import unnamed.AdapterListener;
import unnamed.ApiUrls;
import unnamed.BaseRecyclerAdapter;
import unnamed.BaseViewHolder2;
import unnamed.LanguageUtils;

public class WordDetailAdapter extends BaseRecyclerAdapter<DetailWordBean.DataBean> {

    private String tag = "WordDetailAdapter";

    private int mode = 1;

    public WordDetailAdapter(AdapterListener mAdapterListener) {
        super(mAdapterListener);
    }

    /**
     * notifyDataSetChanged rebinds every visible row after the mode changes.
     */
    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2 baseHolder, int position) {
        ViewHolder holder = (ViewHolder) baseHolder;
        //修改卡片宽度
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) (holder.rlWordDetail.getLayoutParams());
        // Leaves 64dp beside the card. If dip2px turns 64dp into 192px (density 3), a 1080px wide
        // screen gives an 888px card.
        layoutParams.width = ScreenUtil.getScreenWidth(getContext()) - DensityUtils.dip2px(getContext(), 64);
        // Margins of 2dp on the sides, 70dp above and 6dp below; the same params object is
        // changed, then set again so the view lays itself out anew.
        layoutParams.setMargins(DensityUtils.dip2px(getContext(), 2), DensityUtils.dip2px(getContext(), 70), DensityUtils.dip2px(getContext(), 2), DensityUtils.dip2px(getContext(), 6));
        holder.rlWordDetail.setLayoutParams(layoutParams);
        // The overlay is shown when the global transShow setting is false and removed from layout
        // when it is true.
        if (!ApiUrls.Settings.transShow) {
            holder.rlDismiss.setVisibility(View.VISIBLE);
        } else {
            holder.rlDismiss.setVisibility(View.GONE);
        }

        if (LanguageUtils.isChinese()) {
            // With a pseudonym P and word type T this gives "P\nT" on a Chinese locale and "PT"
            // otherwise; with no pseudonym both give "T ".
            holder.tvPhonetic.setText(TextUtils.isEmpty(getItem(position).getPseudonym()) ? (getItem(position).getWordType() + " ") : getItem(position).getPseudonym() + "\n" + getItem(position).getWordType());
        } else {
            holder.tvPhonetic.setText(TextUtils.isEmpty(getItem(position).getPseudonym()) ? (getItem(position).getWordType() + " ") : getItem(position).getPseudonym() + getItem(position).getWordType());
        }

        // A null or empty tone becomes "", so the romaji line then ends in a single trailing
        // space.
        String tone = TextUtils.isEmpty(getItem(position).getTone()) ? "" : getItem(position).getTone();
        holder.tvRomaji.setText(getItem(position).getRomaji() + " " + tone);
        holder.tvStudyWord.setText(getItem(position).getWord());

        // Original sentences take priority over examples, and only the first entry of whichever
        // list is used.
        if (getItem(position).getWordOriginals() != null && getItem(position).getWordOriginals().size() > 0) {
            holder.tvStudySentCl.setText("机经原句");
            holder.tvStudySentCl.setVisibility(View.VISIBLE);
            holder.tvStudySent.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE, so the translation line still takes its space and the
            // card keeps the same height as in the example branch.
            holder.tvStudySentTrans.setVisibility(View.INVISIBLE);
            // The sentence play icon is removed from layout when the first sentence has no audio
            // URL.
            holder.ivSentPlay.setVisibility(TextUtils.isEmpty(getItem(position).getWordOriginals().get(0).getAudioUrl()) ? View.GONE : View.VISIBLE);
            //字体变色
            SpannableStringBuilder spannableString = highlightMatch(getItem(position).getWordOriginals().get(0).getOriginal(), getItem(position).getWord());
            // null means the word was not found in the sentence, so the plain text is shown
            // without highlighting.
            if (spannableString != null) {
                holder.tvStudySent.setText(spannableString);
            } else {
                holder.tvStudySent.setText(getItem(position).getWordOriginals().get(0).getOriginal());
            }
        } else if (getItem(position).getExampleList() != null && getItem(position).getExampleList().size() > 0) {
            // The example branch is the only one that shows a translated sentence, taken from the
            // same first example.
            holder.tvStudySentCl.setText("例句");
            holder.tvStudySentCl.setVisibility(View.VISIBLE);
            holder.tvStudySent.setVisibility(View.VISIBLE);
            holder.tvStudySentTrans.setVisibility(View.VISIBLE);
            holder.ivSentPlay.setVisibility(TextUtils.isEmpty(getItem(position).getExampleList().get(0).getAudioUrl()) ? View.GONE : View.VISIBLE);
            //字体变色
            SpannableStringBuilder spannableString = highlightMatch(getItem(position).getExampleList().get(0).getEnglish(), getItem(position).getWord());
            if (spannableString != null) {
                holder.tvStudySent.setText(spannableString);
            } else {
                holder.tvStudySent.setText(getItem(position).getExampleList().get(0).getEnglish());
            }
            holder.tvStudySentTrans.setText(getItem(position).getExampleList().get(0).getChinese());
        } else {
            // Neither list has entries: the text views keep their space but show nothing, and the
            // play icon leaves the layout.
            holder.tvStudySentCl.setVisibility(View.INVISIBLE);
            holder.tvStudySent.setVisibility(View.INVISIBLE);
            holder.tvStudySentTrans.setVisibility(View.INVISIBLE);
            holder.ivSentPlay.setVisibility(View.GONE);
        }

        //是否收藏
        if (getItem(position).getIsCollection() == 1) {
            // Only the value 1 counts as collected; any other value shows the empty icon.
            holder.ivCollect.setImageResource(R.drawable.collect_191126);
        } else {
            holder.ivCollect.setImageResource(R.drawable.collect_no_191126);
        }

        holder.tvStudyTrans.setText(getItem(position).getTranslation());

    }

    @Override
    public BaseViewHolder2<DetailWordBean.DataBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets the adapter's listener, which is where its click events end up.
        return new ViewHolder(inflate(R.layout.item_word_study_detail, parent), getAdapterListener());
    }

    /**
     * The view fields are filled by ButterKnife.bind through the matching binding class; they stay
     * null until that call.
     */
    public class ViewHolder extends BaseViewHolder2<DetailWordBean.DataBean> {
        @BindView(R.id.iv_large)
        ImageView ivLarge;
        @BindView(R.id.tv_study_word)
        TextView tvStudyWord;
        @BindView(R.id.tv_romaji)
        TextView tvRomaji;
        @BindView(R.id.tv_phonetic)
        TextView tvPhonetic;
        @BindView(R.id.tv_study_trans_cl)
        TextView tvStudyTransCl;
        @BindView(R.id.tv_study_trans)
        TextView tvStudyTrans;
        @BindView(R.id.tv_study_sent_cl)
        TextView tvStudySentCl;
        @BindView(R.id.tv_study_sent)
        TextView tvStudySent;
        @BindView(R.id.tv_study_sent_trans)
        TextView tvStudySentTrans;
        @BindView(R.id.iv_master)
        ImageView ivMaster;
        @BindView(R.id.iv_collect)
        ImageView ivCollect;
        @BindView(R.id.iv_play)
        ImageView ivPlay;
        @BindView(R.id.iv_sent_play)
        ImageView ivSentPlay;
        @BindView(R.id.rl_dismiss)
        RelativeLayout rlDismiss;
        @BindView(R.id.tv_dismiss_time)
        TextView tvDismissTime;
        @BindView(R.id.rl_word_detail)
        ShadowRelativeLayout rlWordDetail;

        public ViewHolder(View itemView, AdapterListener adapterListener) {
            super(itemView, adapterListener);
            // Must run before the listener calls below; the fields are null until bind fills them.
            ButterKnife.bind(this, itemView);
            // The holder itself is the listener for six child views and the whole row, so its base
            // class must implement View.OnClickListener.
            ivLarge.setOnClickListener(this);
            ivPlay.setOnClickListener(this);
            ivCollect.setOnClickListener(this);
            ivMaster.setOnClickListener(this);
            ivSentPlay.setOnClickListener(this);
            rlDismiss.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }
    }

    /**
     * 关键词高亮显示
     *
     * @param target 需要高亮的关键字
     * @param text   需要显示的文字
     * @return spannable 处理完后的结果，记得不要toString()，否则没有效果
     */
    private SpannableStringBuilder highlightMatch(String text, String target) {
        int start = text.toUpperCase().indexOf(target.toUpperCase());
        // The length of the original target is used on the original text, so the bounds check
        // below catches an upper-casing that changed the string's length.
        int len = target.length();
        int textAll = text.length();
        //没有需要高亮的字体
        if (start == -1 || textAll < start + len) {
            // The caller treats null as "show the text unchanged".
            return null;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String textStart = text.substring(0, start);
        String textEnd = text.substring(start + len, textAll);
        String word = text.substring(start, start + len);
        Spannable spannable1 = Spannable.Factory.getInstance().newSpannable(textStart);
        Spannable spannable2 = Spannable.Factory.getInstance().newSpannable(word);
        Spannable spannable3 = Spannable.Factory.getInstance().newSpannable(textEnd);
        // Each part gets its own color span over its full length; the match also gets a bold span.
        spannable1.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, (spannable1.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable2.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, (spannable2.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable3.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, (spannable3.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable2.setSpan(new StyleSpan(Typeface.BOLD), 0, (spannable2.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Appending the three parts in order rebuilds the full text and keeps each part's spans,
        // which are exclusive at both ends so they do not spread into later text.
        spannableStringBuilder.append(spannable1);
        spannableStringBuilder.append(spannable2);
        spannableStringBuilder.append(spannable3);
        return spannableStringBuilder;
    }
}
