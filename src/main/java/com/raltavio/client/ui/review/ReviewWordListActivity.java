/*
 * Lists the words of one group for review and launches a review session over them. initView reads
 * the group id, group number and canPractice flag from the intent extras, requests the word list
 * and installs a WordListAdapter whose child taps collect a word, open word details or play audio.
 * onWordListLoaded fills the list and labels the start button from a stored progress value keyed
 * by lexicon name and group id. onCollectUpdated flips the collected flag of the row whose
 * position was saved at tap time. The start button hands every listed word id to
 * ErrorSettingActivity in review mode.
 */
package com.raltavio.client.ui.review;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.module.practice.LexiconUpdateBean;
import com.raltavio.client.module.review.ReviewGroupBean;
import com.raltavio.client.module.unit.GroupListBean;
import com.raltavio.client.module.word.DetailWordBean;
import com.raltavio.client.module.word.DetailWordListBean;
import com.raltavio.client.ui.error.errorword.ErrorSettingActivity;
import com.raltavio.client.ui.my.wordsetting.WordSettingActivity;
import com.raltavio.client.ui.study.worddetail.WordDetailActivity;
import com.raltavio.client.utils.AnimUtils;
import com.raltavio.client.utils.SharedPreferenceUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppDataHolder;
import unnamed.BasePresenter2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import unnamed.CollectChangedEvent;
import unnamed.ReviewContract;
import unnamed.ReviewPresenter;
import unnamed.WordListAdapter;
import org.greenrobot.eventbus.EventBus;

public class ReviewWordListActivity extends BaseActivity implements ReviewContract.View {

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
    @BindView(R.id.tv_word_num)
    TextView tvWordNum;
    @BindView(R.id.rv_review_list)
    RecyclerView rvReviewList;
    @BindView(R.id.tv_start_review)
    TextView tvStartReview;
    private WordListAdapter wordAdapter;
    /**
     * Set by the collect tap and read by onCollectUpdated, so each server answer is applied to the
     * most recently tapped row.
     */
    private int clickedPosition;
    /**
     * The defaults of 1 apply when the extras lack these keys, and groupId is later replaced by
     * the id returned with the word list.
     */
    private int groupId = 1;
    private int groupNum = 1;
    /**
     * Taken from the extra of the same name, where false disables the start button and selects the
     * grey background.
     */
    private boolean canPractice;

    @Override
    public BasePresenter2 getPresenter() {
        return createPresenter();
    }

    protected ReviewPresenter createPresenter() {
        return new ReviewPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_review_word_list;
    }

    @Override
    public void initView() {
        tvRight.setText("设置");
        tvRight.setVisibility(View.VISIBLE);

        // The activity expects to be started with extras, and a missing canPractice key counts as
        // false.
        canPractice = getIntent().getExtras().getBoolean("canPractice", false);
        tvStartReview.setEnabled(canPractice);
        tvStartReview.setBackgroundResource(canPractice ? R.drawable.shape_btn_post : R.drawable.bg_post_exp_commit_grey);

        groupId = getIntent().getExtras().getInt("group", 1);
        groupNum = getIntent().getExtras().getInt("groupNum", 1);
        tvTitle.setText("第" + groupNum + "组");
        ((ReviewPresenter) presenter).getWordList(groupId, getRequestParam());
        rvReviewList.setLayoutManager(new LinearLayoutManager(getContext()));
        wordAdapter = new WordListAdapter(new ArrayList<>(), getContext());

        rvReviewList.setAdapter(wordAdapter);
        wordAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_word_collect:
                        clickedPosition = position;
                        // Ignores a tap whose position lies beyond the current data, for example a
                        // position left over after the list was replaced.
                        if (wordAdapter.getData() == null || wordAdapter.getData().size() <= position) {
                            return;
                        }
                        // Reports an analytics event through the Umeng SDK before the collect
                        // request is sent.
                        com.umeng.analytics.MobclickAgent.onEvent(getContext(), "ShouCangCiShu");

                        ((ReviewPresenter) presenter).collectWord(wordAdapter.getItem(position).getId(), getRequestParam());
                        break;
                    case R.id.rl_word_item:
                        //跳转到单词详情界面
                        List<Integer> idList = new ArrayList<>();
                        // Passes every word id in list order together with the tapped position, so
                        // the detail screen receives the whole group and the starting index.
                        for (int i = 0; i < wordAdapter.getData().size(); i++) {
                            idList.add(wordAdapter.getItem(i).getId());
                        }
                        Bundle bundle = new Bundle();
                        bundle.putIntegerArrayList("ids", (ArrayList<Integer>) idList);
                        bundle.putInt("index", position);
                        startActivity(WordDetailActivity.class, bundle);
                        break;
                    case R.id.iv_word_play:
                        if (wordAdapter.getData() == null || wordAdapter.getData().size() <= position) {
                            return;
                        }
                        // Animates the tapped play icon while the word's audio is handed to the
                        // shared AnimUtils instance, which onDestroy clears.
                        AnimUtils.getInstance().startPlayAnim((ImageView) view, R.drawable.anim_word_play_liebiao, wordAdapter.getItem(position).getAudio(), R.drawable.libiao_voice1_191126);
                        break;
                }
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Shows the word count and replaces the adapter data, where null data gives a count of 0 and
     * an empty list. For example, 12 words show 12 in the count text and a 12-row list.
     */
    private void updateWordList(DetailWordListBean wordListBean) {
        if (wordListBean.getData() != null && wordListBean.getData().getWords().size() > 0) {
            tvWordNum.setText("共" + wordListBean.getData().getWords().size() + "词");
        } else {
            tvWordNum.setText("共0词");
        }
        wordAdapter.setNewData(wordListBean.getData() != null ? wordListBean.getData().getWords() : new ArrayList<DetailWordBean.DataBean>());
    }

    /**
     * Review groups, group lists, update errors and group errors are not used by this screen.
     */
    @Override
    public void onReviewGroupLoaded(ReviewGroupBean reviewGroupBean) {

    }

    @Override
    public void onLoadError(String msg) {
        showToast(msg);
    }

    @Override
    public void onWordListLoaded(DetailWordListBean wordListBean) {
        updateWordList(wordListBean);
        // Null data keeps the previous groupId and button text and shows a failure toast instead.
        if (wordListBean.getData() != null) {
            groupId = wordListBean.getData().getGroupId();
            //按词库名和组id查找上次复习的进度
            String lastReviewData = AppDataHolder.UserInfo.lexicon == null ? "" : (String) SharedPreferenceUtil.get(getContext(),
                    "LastReviewData" + AppDataHolder.UserInfo.lexicon.getName() + groupId, "");
            // When canPractice is false, the button always gets the locked text. Otherwise a
            // non-empty stored value gives the continue text, and an empty value gives the start
            // text. With no current lexicon the stored value is taken as empty. For group 7 the
            // key is LastReviewData followed by the lexicon name and 7.
            if (canPractice) {
                if (!TextUtils.isEmpty(lastReviewData)) {
                    tvStartReview.setText("继续复习");
                } else {
                    tvStartReview.setText("开始复习");
                }
            } else {
                tvStartReview.setText("练完该组词再复习");
            }
        } else {
            showToast("获得数据失败，请稍后重试");
        }
    }

    @Override
    public void onWordError(String msg) {
        showToast(msg);
    }

    @Override
    public void onCollectUpdated(LexiconUpdateBean lexiconUpdateBean) {
        // Only a msg equal to success changes anything, and any other answer leaves the row and
        // the count untouched.
        if ("success".equals(lexiconUpdateBean.getMsg())) {
            // Toggles the flag, so 1 becomes 0 and any other value becomes 1.
            wordAdapter.getItem(clickedPosition).setIsCollection((wordAdapter.getItem(clickedPosition).getIsCollection() == 1) ? 0 : 1);
            wordAdapter.notifyItemChanged(clickedPosition);
            showToast(wordAdapter.getItem(clickedPosition).getIsCollection() == 1 ? "收藏成功" : "取消收藏成功");
            if (wordAdapter.getItem(clickedPosition).getIsCollection() == 1) {
                getUserData().setCollectCount(getUserData().getCollectCount() + 1);
            } else {
                // Decrements without going below zero, so a count of 0 stays 0 and a count of 5
                // becomes 4.
                getUserData().setCollectCount(getUserData().getCollectCount() > 0 ? getUserData().getCollectCount() - 1 : getUserData().getCollectCount());
            }
            // Announces the change to subscribers of CollectChangedEvent on the default EventBus.
            EventBus.getDefault().post(new CollectChangedEvent());
        }
    }

    @Override
    public void onGroupListLoaded(GroupListBean groupListBean) {

    }

    @Override
    public void onUpdateError(String msg) {

    }

    /**
     * One handler serves the back icon, the settings text and the start button, told apart by view
     * id.
     */
    @OnClick({R.id.iv_left, R.id.tv_right, R.id.tv_start_review})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                launchActivity(WordSettingActivity.class);
                break;
            case R.id.tv_start_review:
                // Collects the ids of all listed words, while isReview carries the group id and
                // reviewMode marks the launch as a review.
                List<Integer> idList = new ArrayList<>();
                for (int i = 0; i < wordAdapter.getData().size(); i++) {
                    idList.add(wordAdapter.getItem(i).getId());
                }
                Bundle bundle = new Bundle();
                bundle.putIntegerArrayList("ids", (ArrayList<Integer>) idList);
                bundle.putInt("isReview", groupId);
                bundle.putBoolean("reviewMode", true);
                // Without a current lexicon the launch is refused with a toast, and the bundle
                // built above is discarded.
                if (AppDataHolder.UserInfo.lexicon == null) {
                    showToast("获得词库信息失败，请切换词库后重试");
                    return;
                }
                launchActivity(ErrorSettingActivity.class, bundle);
                break;
        }
    }

    /**
     * Clears the shared AnimUtils singleton that the play taps used.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AnimUtils.getInstance().clear();
    }

    @Override
    public void onGroupError(String msg) {

    }
}
