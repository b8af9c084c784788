/*
 * Shows the details of one word that arrives as JSON under the "word" extra of the launching
 * intent, displayed through a WordDetailView. initData parses that JSON into detailWord, fills the
 * view when the parsed data is present, and registers this activity as the view's click listener.
 * Taps on the play icon therefore reach onClick, which plays the word's audio with an animation.
 * The HomeContract.HomeView callbacks all have empty bodies, so presenter results reaching this
 * screen are dropped.
 */
package com.raltavio.client.ui.home;

import android.os.Bundle;
import android.util.Log;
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
import com.raltavio.client.module.main.HomeBannerBean;
import com.raltavio.client.module.main.WordListBean;
import com.raltavio.client.module.word.DetailWordBean;
import com.raltavio.client.utils.AnimUtils;
import com.raltavio.client.utils.GsonUtil;
import com.raltavio.client.widgets.WordDetailView;

import unnamed.HomeContract;
import unnamed.HomePresenter;

public class SearchWordActivity extends BaseActivity<HomePresenter> implements View.OnClickListener, HomeContract.HomeView {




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
    @BindView(R.id.word_view)
    WordDetailView wordView;

    /**
     * Parsed from the intent in initData and read by both click handlers. onClick returns early
     * while it or its data is null.
     */
    private DetailWordBean detailWord;

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void initData() {
        tvTitle.setText("单词详情");
        Bundle intent = getIntent().getExtras();
        // The word arrives serialized, so the launching screen must encode a DetailWordBean to
        // JSON under this same key.
        detailWord = GsonUtil.fromJson(intent.getString("word",""), DetailWordBean.class);

        wordView.setRecordVisible(true);
        wordView.setCollectVisible(true);
        // Without data, only the visibility settings above take effect and the view's content is
        // left as it is.
        if (detailWord.getData() != null) {
            wordView.setInfo(detailWord.getData());
        }

        // this receives clicks on views inside the detail view. The second listener handles
        // item-child clicks in the example list and only logs the audio URL of the example at the
        // clicked position.
        wordView.setClickListeners(this, new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.i(TAG, "onItemChildClick: "+detailWord.getData().getExampleList().get(position).getAudioUrl());
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler on iv_left to the layout content.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showMessage(String s) {
        showToast(s);
    }

    @Override
    public void onClick(View view) {
        // Only the play icon is handled; clicks from any other id that reach here are ignored.
        if (view.getId() == R.id.iv_play) {
            if (detailWord == null || detailWord.getData() == null)
                return;
            // Passes the tapped icon, the animation drawable, the word's audio and a second
            // drawable to AnimUtils, which runs the playback and animation.
            AnimUtils.getInstance().startPlayAnim((ImageView) view, R.drawable.anim_word_play_detail,
                    detailWord.getData().getAudio(),R.drawable.voice_play3_191125);
        }
    }

    @Override
    public void onBannerLoaded(HomeBannerBean response) {

    }

    @Override
    public void onWordListLoaded(WordListBean wordListBean) {

    }

    @Override
    public void onWordDetailLoaded(DetailWordBean response) {

    }

    @Override
    public void onBannerError(String msg) {

    }

    @Override
    public void onLoadError(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_word;
    }

    /**
     * Left empty, so this screen requests nothing through the presenter and shows only what the
     * intent carried.
     */
    @Override
    public void loadData() {

    }
}
