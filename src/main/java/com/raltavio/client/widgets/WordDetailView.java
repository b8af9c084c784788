/*
 * A FrameLayout that inflates one word's detail card and fills it from a DetailWordBean.DataBean.
 * After construction, setInfo binds the text fields, the collect icon and two sentence lists. Each
 * list is a RecyclerView with its own ExampleSentAdapter, and a tap on a row's icon plays that
 * item's audio. setClickListeners routes the play, record and collect icons to one caller
 * listener. The bound bean is kept in wordData and read by the row click handlers,
 * toggleCollection and getmWordData; releaseViews clears it along with the adapters and most view
 * references.
 */
package com.raltavio.client.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltavio.client.R;
import com.raltavio.client.module.word.DetailWordBean;
import com.raltavio.client.ui.study.worddetail.ExampleSentAdapter;
import com.raltavio.client.utils.AnimUtils;
import com.raltavio.client.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class WordDetailView extends FrameLayout {

    private TextView wordText;
    private TextView translationText;
    private TextView pseudonymText;
    private TextView romajiText;
    private TextView exampleSentText;
    private TextView originalSentText;
    private TextView shortSentText;
    private TextView shortText;
    private TextView sameSentText;
    private TextView sameText;
    private TextView lineSentText;
    private RelativeLayout exampleSentLayout;
    private RelativeLayout originalSentLayout;
    private RecyclerView exampleRecycler;
    private RecyclerView originalRecycler;
    private ExampleSentAdapter exampleAdapter;
    private ExampleSentAdapter originalAdapter;

    private ImageView playImage;
    private ImageView recordImage;
    private ImageView collectImage;

    private View.OnClickListener clickListener;

    private OnItemChildClickListener itemChildListener;

    /**
     * The bean last passed to setInfo; the row click handlers read audio URLs from it at click
     * time, so it must still be set when a row is tapped.
     */
    private DetailWordBean.DataBean wordData;

    private String TAG = "WordDetailView";
    public WordDetailView(Context context) {
        super(context);
        initViews();
    }

    public WordDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }




    /**
     * One listener serves all three icons, so it has to tell them apart by view id (iv_play,
     * iv_word_record, iv_word_collect); the icons must already exist, so call this after
     * construction and before releaseViews.
     */
    public void setClickListeners(View.OnClickListener listener, OnItemChildClickListener listListener) {
        clickListener = listener;
        playImage.setOnClickListener(listener);
        recordImage.setOnClickListener(listener);
        collectImage.setOnClickListener(listener);
        itemChildListener = listListener;
    }

    private void initViews() {
        // Inflating with this view as root attaches the layout's children directly to this
        // FrameLayout; every lookup below depends on the ids in word_view_layout.
        View v = View.inflate(getContext(), R.layout.word_view_layout, this);
        wordText = v.findViewById(R.id.tv_detail_word);
        translationText = v.findViewById(R.id.tv_word_trans);
        pseudonymText = v.findViewById(R.id.tv_en_phonetic);
        playImage = v.findViewById(R.id.iv_play);
        romajiText = v.findViewById(R.id.tv_ca_phonetic);
        exampleSentText = v.findViewById(R.id.tv_detail_sent);
        originalSentText = v.findViewById(R.id.tv_detail_oldsent);
        shortSentText = v.findViewById(R.id.tv_detail_short);
        shortText = v.findViewById(R.id.tv_short);
        sameSentText = v.findViewById(R.id.tv_detail_same);
        sameText = v.findViewById(R.id.tv_same);
        lineSentText = v.findViewById(R.id.line_sent);
        exampleSentLayout = v.findViewById(R.id.rl_sent);
        originalSentLayout = v.findViewById(R.id.rl_oldsent);
        recordImage = v.findViewById(R.id.iv_word_record);
        collectImage = v.findViewById(R.id.iv_word_collect);
        exampleRecycler = v.findViewById(R.id.rv_example_sent);
        originalRecycler = v.findViewById(R.id.rv_original_sent);
        // Both lists get a vertical LinearLayoutManager once here, since setInfo only swaps
        // adapters.
        exampleRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        originalRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Precondition: detailWordBean is non-null, as its getters are called without a check.
     */
    public void setInfo(DetailWordBean.DataBean detailWordBean) {
        this.wordData = detailWordBean;

        if(!ListUtils.isEmpty(wordData.getExampleList())){
            exampleSentLayout.setVisibility(VISIBLE);
        }else{
            exampleSentLayout.setVisibility(GONE);
        }

        // Numbers each example inside the bean's own English text, e.g. a second sentence "Hi."
        // becomes "2.Hi.", so the adapter shows the numbering without tracking indexes.
        if(wordData.getExampleList()!=null&&wordData.getExampleList().size()>0){
            for(int i=0;i<wordData.getExampleList().size();i++){
                wordData.getExampleList().get(i).setEnglish((i + 1) + "." + wordData.getExampleList().get(i).getEnglish());
            }
        }
        // A new adapter on each call replaces the previous word's list; the word itself is passed
        // to the adapter too.
        exampleAdapter = new ExampleSentAdapter(wordData.getExampleList(), wordData.getWord());
        exampleRecycler.setAdapter(exampleAdapter);
        exampleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a clicked view that contains an iv_sent ImageView animates; the audio URL
                // is looked up by row position in wordData's example list, which matches the
                // adapter's order because the adapter was built from that same list.
                if (view.findViewById(R.id.iv_sent) != null && view.findViewById(R.id.iv_sent) instanceof ImageView) {
                    AnimUtils.getInstance().startPlayAnim((ImageView) view.findViewById(R.id.iv_sent),
                            R.drawable.anim_word_play_liebiao, wordData.getExampleList().get(position).getAudioUrl(), R.drawable.libiao_voice1_191126);
                }
            }
        });
        if (wordData.getWordOriginals() != null && wordData.getWordOriginals().size() > 0) {
            originalSentLayout.setVisibility(VISIBLE);
            // Originals are copied into ExampleListBean items with only the English text set, so
            // the same adapter type can show them; the copy keeps index order, which the click
            // handler below relies on when it reads the audio URL from getWordOriginals at the
            // same position.
            List<DetailWordBean.DataBean.ExampleListBean> list = new ArrayList<>();
            for (int i = 0; i < wordData.getWordOriginals().size(); i++) {
                DetailWordBean.DataBean.ExampleListBean bean = new DetailWordBean.DataBean.ExampleListBean();
                bean.setEnglish(wordData.getWordOriginals().get(i).getOriginal());
                list.add(bean);
            }
            originalAdapter = new ExampleSentAdapter(list,wordData.getWord());
            originalRecycler.setAdapter(originalAdapter);
            originalAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.findViewById(R.id.iv_sent) != null && view.findViewById(R.id.iv_sent) instanceof ImageView) {
                        AnimUtils.getInstance().startPlayAnim((ImageView) view.findViewById(R.id.iv_sent),
                                R.drawable.anim_word_play_liebiao, wordData.getWordOriginals().get(position).getAudioUrl(), R.drawable.libiao_voice1_191126);
                    }
                }
            });
        } else {
            // With no originals the whole section is hidden.
            originalSentLayout.setVisibility(GONE);
        }


        wordText.setText(detailWordBean.getWord());
        // isCollection 1 shows the collected icon and any other value the uncollected one, the
        // same mapping toggleCollection uses.
        collectImage.setImageResource(detailWordBean.getIsCollection() == 1 ? R.drawable.xq_collect_191126 : R.drawable.xq_no_collect_191126);
        String wordType = TextUtils.isEmpty(detailWordBean.getWordType()) ? "" : detailWordBean.getWordType();
        // The word type is appended only when a pseudonym exists, e.g. pseudonym "ab" and type
        // "n." give "ab n."; an empty pseudonym blanks the line even when a type is present.
        pseudonymText.setText(TextUtils.isEmpty(detailWordBean.getPseudonym()) ? "" :detailWordBean.getPseudonym() + " " + wordType);
        if(!TextUtils.isEmpty(detailWordBean.getRomaji())){
            romajiText.setVisibility(View.VISIBLE);
        }else{
            romajiText.setVisibility(View.GONE);
        }
        // Without romaji the text falls back to the word type, but the view is already GONE; with
        // romaji, e.g. "ab", it shows "ab " and no word type.
        romajiText.setText(TextUtils.isEmpty(detailWordBean.getRomaji())
                ? "" + wordType : detailWordBean.getRomaji() + " ");

        // Only a non-GONE icon is updated. A GONE state set earlier is kept for this
        // word.
        if (playImage.getVisibility() != View.GONE) {
            playImage.setVisibility(TextUtils.isEmpty(detailWordBean.getAudio()) ? View.INVISIBLE : View.VISIBLE);
        }
        translationText.setText(detailWordBean.getTranslation());

    }

    /**
     * Returns the bound bean, including any change made by toggleCollection; null before setInfo
     * or after releaseViews.
     */
    public DetailWordBean.DataBean getmWordData() {
        return wordData;
    }

    /**
     * Flips the flag: 1 becomes 0, and any other value becomes 1. Returns true when the word is
     * now collected. This fails once releaseViews has cleared wordData.
     */
    public boolean toggleCollection() {
        wordData.setIsCollection(wordData.getIsCollection() == 1 ? 0 : 1);
        collectImage.setImageResource(wordData.getIsCollection() == 1 ? R.drawable.xq_collect_191126 : R.drawable.xq_no_collect_191126);
        return wordData.getIsCollection() == 1 ;
    }

    /**
     * Question mode hides the record icon; otherwise it is shown.
     */
    public void setRecordVisible(boolean isQuestion) {
        if (isQuestion) {
            recordImage.setVisibility(GONE);
        } else {
            recordImage.setVisibility(View.VISIBLE);
        }
        int visibility = recordImage.getVisibility();

    }

    /**
     * Same rule as setRecordVisible, applied to the collect icon.
     */
    public void setCollectVisible(boolean isQuestion) {
        if (isQuestion) {
            collectImage.setVisibility(GONE);
        } else {
            collectImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the word data and adapters so a reattached view still works. releaseViews drops them.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void onRelease(){

    }

    /**
     * 释放占用的资源
     */
    public void releaseViews(){
        // Cleared first; after this nothing that reads wordData, such as a row click or
        // toggleCollection, may run.
        wordData = null;
        if(exampleRecycler!=null) {
            exampleRecycler.removeAllViewsInLayout();
            // An adapter's list is cleared and its reference dropped only when that list is
            // non-empty.
            if(exampleAdapter != null && exampleAdapter.getData().size()>0){
                exampleAdapter.getData().clear();
                exampleAdapter = null;
            }
        }
        if(originalRecycler!=null) {
            originalRecycler.removeAllViewsInLayout();
            if(originalAdapter !=null && originalAdapter.getData().size()>0){
                originalAdapter.getData().clear();
                originalAdapter = null;
            }
        }
        // Dropping these views means setInfo, toggleCollection and the visibility setters must not
        // be called after this method.
        wordText = null;
        translationText = null;
        pseudonymText = null;
        romajiText = null;
        exampleSentText = null;
        originalSentText = null;
        shortSentText = null;
        shortText = null;
        sameSentText = null;
        sameText = null;
        lineSentText = null;
        recordImage = null;
        collectImage = null;

        // Child views of both recyclers and both section layouts are removed only when present;
        // the four container references are dropped last.
        if(exampleRecycler !=null && exampleRecycler.getChildCount() > 0){
            exampleRecycler.removeAllViewsInLayout();
        }
        if(originalRecycler!=null && originalRecycler.getChildCount() > 0){
            originalRecycler.removeAllViewsInLayout();
        }
        if(exampleSentLayout != null && exampleSentLayout.getChildCount() > 0){
            exampleSentLayout.removeAllViewsInLayout();
        }
        if(originalSentLayout != null && originalSentLayout.getChildCount() > 0){
            originalSentLayout.removeAllViewsInLayout();
        }
        exampleRecycler = null;
        originalRecycler = null;
        exampleSentLayout = null;
        originalSentLayout = null;

    }

}
