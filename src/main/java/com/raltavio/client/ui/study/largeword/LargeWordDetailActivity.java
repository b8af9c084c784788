/*
 * Shows the details of one word on a screen whose header title and word come from the intent
 * extras "title" and "wordBean". initData fills the header and hands the word to a WordDetailView,
 * along with two click paths: the activity's own onClick for the main pronunciation button and an
 * item-child listener for the example rows. Both paths read the shared wordBean field and play
 * audio through the AnimUtils singleton, which releaseResources clears. As the word-detail view,
 * the activity reacts to a single presenter callback, storing an updated lexicon in AppDataHolder;
 * the others do nothing.
 */
package com.raltavio.client.ui.study.largeword;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.module.practice.LexiconUpdateBean;
import com.raltavio.client.module.word.DetailWordBean;
import com.raltavio.client.module.word.DetailWordListBean;
import com.raltavio.client.utils.AnimUtils;
import com.raltavio.client.widgets.WordDetailView;

import unnamed.ActivityUtils;
import unnamed.AppDataHolder;
import unnamed.BasePresenter2;
import unnamed.WordDetailContract;
import unnamed.WordDetailPresenter;

/**
 * Passed to the word view as its plain click listener, so taps on its inner views arrive in
 * onClick, and handed to the presenter as its view.
 */
public class LargeWordDetailActivity extends BaseActivity implements View.OnClickListener,WordDetailContract.IView {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.head_all)
    LinearLayout headAll;
    @BindView(R.id.iv_pop_small)
    ImageView ivPopSmall;

    @BindView(R.id.word_view)
    WordDetailView wordView;

    @BindView(R.id.rl_back)
    LinearLayout rlBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_largeword_detail;
    }
    /**
     * Word shown on this page, set once in initData; the example-row listener and onClick both
     * read it.
     */
    private DetailWordBean.DataBean wordBean;

    @Override
    public void initListener() {

    }
    /**
     * Builds a fresh presenter through createPresenter on every call rather than caching one.
     */
    @Override
    public BasePresenter2 getPresenter() {
        return createPresenter();
    }
    /**
     * Protected so a subclass can return its own WordDetailPresenter, which is built around this
     * view.
     */
    protected WordDetailPresenter createPresenter() {
        return new WordDetailPresenter(this);
    }

    @Override
    public void initData() {

        // Falls back to an empty title when the extras hold no "title" key.
        tvTitle.setText(getIntent().getExtras().getString("title", ""));
        // The right header label is shown with fixed text; this class binds no click handler to
        // it.
        tvRight.setText("设置");
        tvRight.setVisibility(View.VISIBLE);
        // Cast from the serializable extra, so the sender must put a DetailWordBean.DataBean under
        // "wordBean".
        wordBean= (DetailWordBean.DataBean) getIntent().getExtras().getSerializable("wordBean");
        wordView.setClickListeners(this, new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row position indexes the word's example list; the tapped view must be an
                // ImageView, which runs the list play animation while that example's audio plays
                // and then shows the last drawable.
                AnimUtils.getInstance().startPlayAnim((ImageView) view, R.drawable.anim_word_play_liebiao, wordBean.getExampleList().get(position).getAudioUrl(),R.drawable.libiao_voice1_191126);
            }
        });
        wordView.setCollectVisible(true);
        wordView.setRecordVisible(true);
        // Visibility flags are set first, then the word data is handed over.
        wordView.setInfo(wordBean);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Both the small close icon and the back area close the page the same way.
     */
    @OnClick({R.id.iv_pop_small, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pop_small:
                ActivityUtils.finishPage(LargeWordDetailActivity.this);
                break;
            case R.id.rl_back:
                ActivityUtils.finishPage(LargeWordDetailActivity.this);
                break;
        }
    }

    @Override
    public void onWordListLoaded(DetailWordListBean jsonBean) {

    }

    @Override
    public void onUpdateLexicon(LexiconUpdateBean jsonBean) {
        // Stores the returned lexicon data in the app-wide user info.
        AppDataHolder.UserInfo.lexicon.setUserLexiconInfo(jsonBean.getData());
    }

    @Override
    public void onLexiconLoaded(LexiconUpdateBean jsonBean) {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onToast(String msg) {

    }

    @Override
    public void onFailure(String msg) {

    }

    /**
     * Only the play button is handled; a tap before wordBean is set plays nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
                if (wordBean != null) {
                    AnimUtils.getInstance().startPlayAnim((ImageView) view, R.drawable.anim_word_play_detail, wordBean.getAudio(),R.drawable.voice_play3_191125);
                }
                break;


        }
    }
    /**
     * Runs the base release first, then stops and clears any audio animation held by the AnimUtils
     * singleton.
     */
    @Override
    public void releaseResources() {
        super.releaseResources();
        AnimUtils.getInstance().clear();
    }
}
