/*
 * Shows the words of one study group as a horizontal list with one card per page. On each card the
 * user can hear the word and an example sentence, collect the word, open a large view, or swipe
 * the card upward to mark the word mastered. A presenter loads the list and sends status updates,
 * collection toggles and practice submissions, and its results come back through the View2
 * callbacks here. Mastered words leave the adapter and are copied into verifyWords; once none
 * remain, a practice record is submitted, guarded by submitted, and the next onLexiconUpdated call
 * opens the finish screen. The current page index is saved to shared preferences on release and
 * read back to scroll to the same card on the next load.
 */
package com.raltavio.client.ui.study;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.common.MyApplication;
import com.raltavio.client.module.netBody.SubmitPracticeBody;
import com.raltavio.client.module.netBody.UpdateWordStatusBody;
import com.raltavio.client.module.practice.LexiconUpdateBean;
import com.raltavio.client.module.word.DetailWordBean;
import com.raltavio.client.module.word.DetailWordListBean;
import com.raltavio.client.module.word.WordVerifyBean;
import com.raltavio.client.ui.my.wordsetting.WordSettingActivity;
import com.raltavio.client.ui.practice.practicefinish.PracticeFinishActivity;
import com.raltavio.client.ui.study.largeword.LargeWordDetailActivity;
import com.raltavio.client.ui.study.studymode.PracticeModeActivity;
import com.raltavio.client.utils.AnimUtils;
import com.raltavio.client.utils.DensityUtils;
import com.raltavio.client.utils.MyMediaPlayerUtil;
import com.raltavio.client.utils.ScreenUtil;
import com.raltavio.client.utils.SharedPreferenceUtil;
import com.raltavio.client.utils.ShowPopWinowUtil;
import com.raltavio.client.widgets.DelRecycleView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

import unnamed.AppDataHolder;
import unnamed.AdapterListener;
import unnamed.BasePresenter2;
import unnamed.ApiUrls;
import unnamed.PronModelEvent;
import unnamed.CollectChangedEvent;
import unnamed.DelWordEvent;
import unnamed.WordDetailContract;
import unnamed.WordDetailPresenter;
import unnamed.RecyclerItemClickHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the presenter's view, receives page changes through onPageChanged, and handles button
 * clicks inside cards through RecyclerItemClickHelper; deletion and pronunciation-mode events
 * arrive through the two EventBus subscribers.
 */
public class StudyWordDetailActivity extends BaseActivity implements AdapterListener,WordDetailContract.View2,RecyclerItemClickHelper.ItemClickListener {

    @BindView(R.id.rv_word)
    DelRecycleView rvWord;
    @BindView(R.id.tv_headback)
    TextView tvHeadback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_practice)
    TextView tvPractice;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_study_detail_sign)
    TextView tvStudyDetailSign;
    @BindView(R.id.head_all)
    LinearLayout headAll;
    /**
     * Last loaded response; addToVerifyList looks words up by id in its word list.
     */
    private DetailWordListBean wordListData;
    private WordDetailAdapter wordAdapter;
    //记录滑动到第几个
    private int currentPosition = -1;
    private PopupWindow popupWindow;
    private RecyclerItemClickHelper itemClickHelper;
    private LinearLayoutManager layoutManager;
    private boolean pendingFlag = false;
    /**
     * Starts from the launching intent and is replaced by the group id the server returns in
     * onWordListLoaded; it is part of the saved-position key and of the practice submission.
     */
    private int groupId=-1;
    /**
     * Words marked mastered on this screen, each stored with status 2; they are passed to practice
     * mode and the finish screen, and releaseResources clears and nulls the list.
     */
    private List<WordVerifyBean.DataBean> verifyWords = new ArrayList<>();
    /**
     * Holds 1 or 2; changeUserPron maps any value other than 1 to 2.
     */
    private int pronModel=1;

    @Override
    public BasePresenter2 getPresenter() {
        // Each call builds a new presenter through createPresenter.
        return createPresenter();
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        switch (msg.what) {
            // Message 1026 is posted by onPageChanged with the page's audio URL as obj; an empty
            // URL only shows a toast.
            case 1026:
                //单词朗读
                String s = (String) msg.obj;
                if(TextUtils.isEmpty(s)){
                    showToast("暂无音频");
                    return;
                }
                // The completion listener does nothing, so playback simply runs to its end with no
                // follow-up.
                MyMediaPlayerUtil.getInstance().PlayAudio(s, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                    }
                });
                break;
        }
    }

    protected WordDetailPresenter createPresenter() {
        return new WordDetailPresenter(this);
    }

    @Override
    public void initView() {
        initBaseViews();
        // The guide popup, anchored to the title, appears every time until the "studyNewGuide"
        // preference equals 1.
        if((int) SharedPreferenceUtil.get(getContext(),"studyNewGuide",0)!=1){
            ShowPopWinowUtil.showGuide(getContext(),tvTitle);
        }
        // Read before the adapter is created so setMode gets the stored mode; the default is 1.
        pronModel = (int) SharedPreferenceUtil.get(getContext(),"UserPronModel",1);
        tvRight.setText("设置");
        tvRight.setVisibility(View.VISIBLE);
        tvStudyDetailSign.setText(Html.fromHtml("向上滑动，该单词标为<font color='#3377ff'>已掌握</font >，不再出现在练习中"));
        // Without extras, groupId stays -1 and that value is what the presenter is asked for.
        if(getIntent().getExtras()!=null)
         groupId = getIntent().getExtras().getInt("GroupId",-1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal orientation makes each word a page swiped sideways, leaving vertical swipes
        // to the ItemTouchHelper below.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvWord.setLayoutManager(linearLayoutManager);
        wordAdapter = new WordDetailAdapter(this);
        wordAdapter.setMode(pronModel);
        rvWord.setAdapter(wordAdapter);
        itemClickHelper = new RecyclerItemClickHelper(this);
        itemClickHelper.attach(rvWord);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView,RecyclerView.ViewHolder viewHolder) {
                int dragFlags = 0;
                // 只允许向上滑动
                int swipeFlags = 1;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView,RecyclerView.ViewHolder viewHolder,RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // When "delWordNoSign" is true the card is removed at once; otherwise a
                // confirmation popup must be clicked first, and the popup is kept in a field so
                // its own listener can dismiss it.
                if(direction==1){
                    if ((boolean) SharedPreferenceUtil.get(getContext(), "delWordNoSign", false)) {
                        deleteWord(viewHolder);
                    } else {
                        popupWindow = ShowPopWinowUtil.showWordDelete(getContext(), tvTitle, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupWindow.dismiss();
                                deleteWord(viewHolder);
                            }
                        });
                    }
                }
            }
        });
        itemTouchHelper.attachToRecyclerView(rvWord);
        // Captures the layout manager after the first layout pass; the listener removes itself, so
        // it runs once. Until then layoutManager is null and the delete methods skip their
        // follow-up scroll.
        rvWord.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                layoutManager = (LinearLayoutManager) rvWord.getLayoutManager();
                rvWord.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // The list is only requested when a lexicon is present; otherwise the adapter stays empty.
        if (AppDataHolder.UserInfo.lexicon != null) {
            ((WordDetailPresenter) presenter).getWordList(groupId,getLexiconId());
        }
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(WordSettingActivity.class);
            }
        });
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Asks the VM for garbage collection and finalization before the screen is built; both
        // calls are hints the VM may ignore.
        System.gc();
        System.runFinalization();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_studyword_detail;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        // The click helper is detached from the list before it is dropped, and the adapter's data
        // is cleared before the adapter reference is nulled.
        if (itemClickHelper != null) {
            itemClickHelper.detach(rvWord);
            itemClickHelper = null;
        }
        if (wordAdapter != null && wordAdapter.getData() != null) {
            wordAdapter.clearData();
            wordAdapter = null;
        }
        if (verifyWords != null) {
            verifyWords.clear();
            verifyWords = null;
        }
        AnimUtils.getInstance().clear();

        //记录上次滑动的位置
        if (AppDataHolder.UserInfo.lexicon != null) {
            // The key is "studyWordLastPostion" plus the user key, plus groupId when the lexicon
            // level is above 1. onWordListLoaded reads the same key, so both places must build it
            // alike; for example, at level 2 with group 5 the key ends in the user key followed by
            // "5".
            if(getLexiconLevel()>1){
                SharedPreferenceUtil.put(getContext(),"studyWordLastPostion"+getUserKey()+groupId,currentPosition);
            }else {
                SharedPreferenceUtil.put(getContext(),"studyWordLastPostion"+getUserKey(),currentPosition);
            }

        }
    }

    @Override
    public void onItemClick(View v, int position) {
        switch (v.getId()) {
            case R.id.iv_play:
                // Word audio plays with its animation only when the position is inside the data
                // and the item has audio; otherwise a toast is shown.
                if (wordAdapter.getData() != null && wordAdapter.getData().size() > position) {
                    if (!TextUtils.isEmpty(wordAdapter.getItem(position).getAudio())) {
                        AnimUtils.getInstance().startPlayAnim((ImageView) v,
                                R.drawable.anim_word_play_lianxi, wordAdapter.getItem(position).getAudio(), R.drawable.lianxi_voice3_191126);
                    } else {
                        showToast("暂无音频");
                    }
                }
                break;
            case R.id.iv_sent_play:
                if (wordAdapter.getData() != null && wordAdapter.getData().size() > position) {
                    // Prefers the audio of the first original sentence; when that is absent or
                    // empty, the first entry of the example list is played instead.
                    if(wordAdapter.getData().get(position).getWordOriginals()!=null&&wordAdapter.getData().get(position).getWordOriginals().size()>0&&!TextUtils.isEmpty(wordAdapter.getData().get(position).getWordOriginals().get(0).getAudioUrl())) {
                        AnimUtils.getInstance().startPlayAnim((ImageView) v,
                                R.drawable.anim_word_play_sent,
                                wordAdapter.getData().get(position).getWordOriginals().get(0).getAudioUrl(), R.drawable.liju_voice3_200505);
                    }else{
                        AnimUtils.getInstance().startPlayAnim((ImageView) v,
                                R.drawable.anim_word_play_sent,
                                wordAdapter.getData().get(position).getExampleList().get(0).getAudioUrl(), R.drawable.liju_voice3_200505);

                    }
                }
                break;
            case R.id.iv_large:
                //跳转到大图的点击事件
                MobclickAgent.onEvent(getContext(), "DanCiXiangQingDianJi");
                // The clicked button's parent card is the shared element "sharedView", so the
                // large view animates out of it. The word goes along as a Serializable together
                // with the current title text.
                final ShadowRelativeLayout view = (ShadowRelativeLayout) v.getParent();
                final Intent intent = new Intent(view.getContext(), LargeWordDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("wordBean", wordAdapter.getItem(position));
                bundle.putString("title", tvTitle.getText().toString());
                intent.putExtras(bundle);
                view.getContext().startActivity(intent,
                        ActivityOptions.makeSceneTransitionAnimation((Activity) view.getContext(), view,
                                "sharedView").toBundle());
                break;
            case R.id.iv_collect:
                //收藏
                if (wordAdapter.getData() != null && wordAdapter.getData().size() > position) {
                    // Only sends the request; the icon and the collect count change later in
                    // onCollectResult.
                    MobclickAgent.onEvent(getContext(), "ShouCangCiShu");
                    ((WordDetailPresenter) presenter).collectWord(wordAdapter.getItem(position).getId(), getLexiconId());
                }
                break;
            case R.id.rl_dismiss:
                // Tapping rl_dismiss hides that view itself.
                v.setVisibility(View.GONE);
                break;
            case R.id.iv_master:
                // Offers the same confirm-or-skip choice as the swipe path, but deletes the word
                // at currentPosition rather than at a view holder's position.
                if (((boolean)SharedPreferenceUtil.get(getContext(), "delWordNoSign", false))) {
                    deleteCurrentWord();
                } else {
                    popupWindow=ShowPopWinowUtil.showWordDelete(getContext(), tvTitle, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                            deleteCurrentWord();
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onPageChanged(int position) {
        //记录下滑动的位置
        if (currentPosition != position) {
            // Auto-play is debounced: any pending 1026 message is removed and a new one is sent
            // 350 ms later, so only the page the user stops on is heard. For example, paging to 2
            // and then to 3 within 200 ms plays only page 3's audio.
            if (ApiUrls.Settings.wordAutoPlay) {
                if (wordAdapter.getData() != null && wordAdapter.getData().size() > position && handler != null) {
                    if (handler.hasMessages(1026)) {
                        handler.removeMessages(1026);
                    }
                    Message message = Message.obtain(handler, 1026,
                            wordAdapter.getData().get(position).getAudio());
                    handler.sendMessageDelayed(message, 350);
                }
            }
            if (wordAdapter != null && wordAdapter.getData() != null && wordAdapter.getData().size() > position) {
                // A word with status 0 is reported as status 1 when its page is reached; this runs
                // only when the page index actually changed.
                if (wordAdapter.getItem(position).getWordStatus() == 0) {
                    UpdateWordStatusBody body = new UpdateWordStatusBody();
                    body.setLexiconId(getLexiconId());
                    body.setWordId(wordAdapter.getItem(position).getId());
                    body.setWordStatus(1);
                    ((WordDetailPresenter) presenter).updateWordStatus(body);
                }
            }
        }
        // The title shows the 1-based page and the total, for example "5/20" for position 4 of 20
        // words; empty data shows a placeholder.
        if (wordAdapter.getData() != null && wordAdapter.getData().size() > 0) {
            tvTitle.setText((position + 1) + "/" + wordAdapter.getData().size());
        } else {
            tvTitle.setText("暂无单词");
        }
        // Updated even when unchanged, so later handlers use the latest page.
        currentPosition = position;
    }

    @OnClick({R.id.tv_practice,R.id.iv_left,R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                openActivity(WordSettingActivity.class);
                break;
            case R.id.tv_practice:
                MobclickAgent.onEvent(getContext(), "LianXiBenZu");
                Bundle bundle = new Bundle();
                List<Integer> ids = new ArrayList<>();
                // The ids of all words still in the adapter, in page order, go to practice mode.
                // Mastered words are added under "wordsData" only when there are any, and groupId
                // travels under "isReview".
                for (int i = 0; i < wordAdapter.getData().size(); i++) {
                    ids.add(wordAdapter.getData().get(i).getId());
                }
                if (verifyWords.size() > 0) {
                    WordVerifyBean bean = new WordVerifyBean();
                    bean.setData(verifyWords);
                    bundle.putSerializable("wordsData", bean);
                }
                bundle.putInt("isReview", groupId);
                bundle.putIntegerArrayList("ids", (ArrayList<Integer>) ids);
                openActivity(PracticeModeActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onWordListLoaded(DetailWordListBean data) {
        wordListData = data;
        // A response without data stops here after a toast, leaving groupId and the adapter as
        // they were.
        if(data.getData()!=null){
            groupId  = data.getData().getGroupId();
        }else{
            showToast("获得数据失败，请稍后重试");
            return;
        }
        if(wordListData.getData()!=null&&wordListData.getData().getWords()!=null){
            //提交词库状态的服务放这里完成
            for(int i = 0;i<wordListData.getData().getWords().size();i++){
                if(wordListData.getData().getWords().get(i).getWordStatus()==2){
                    addToVerifyList(wordListData.getData().getWords().get(i).getId());
                    wordListData.getData().getWords().remove(i);
                    i--;
                }
            }
            // If every word was already mastered, no cards are shown. Instead the practice record
            // is built, and submitPractice is called only while submitted is false.
            if(wordListData.getData().getWords().size()==0){

                //所有单词被删除，提交练习记录
                WordVerifyBean bean = new WordVerifyBean();
                bean.setData(verifyWords);
                SubmitPracticeBody body = new SubmitPracticeBody();
                body.setStatus(1);
                body.setGroupId(groupId);
                body.setLexiconId(getLexiconId());
                if (bean.getData() != null && bean.getData().size() > 0) {
                    List<SubmitPracticeBody.WordsBean> beans = new ArrayList<>();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        SubmitPracticeBody.WordsBean wordsBean = new SubmitPracticeBody.WordsBean(bean.getData().get(i).getId(),
                                bean.getData().get(i).getWordStatus()==4?3:bean.getData().get(i).getWordStatus());
                        beans.add(wordsBean);
                    }
                    body.setWords(beans);
                    if(!submitted)
                       ((WordDetailPresenter)presenter).submitPractice(body);
                    submitted=true;
                }
                // Returning here leaves the adapter unfilled; the finish screen is opened later by
                // onLexiconUpdated.
                return;
            }
        }
        if(data.getData()!=null&&data.getData().getWords()!=null&&data.getData().getWords().size()>0){
            // Starts at "1/total" because the list opens on the first card, before the restore
            // scroll runs.
            tvTitle.setText(1 + "/" + data.getData().getWords().size());
        }else{
            tvTitle.setText("");
        }
        wordAdapter.setData(data.getData().getWords());
        rvWord.post(new Runnable() {
            @Override
            public void run() {
                // One page step is the screen width minus 64 dp, and the list scrolls by the saved
                // index times that step plus 17 dp. For example, at 1080 px width and density 3
                // with saved index 3, the step is 1080 − 192 = 888 and diffX = 888 × 3 + 51 = 2715
                // px.
                int singleScrollByX = ScreenUtil.getScreenWidth(getContext()) - DensityUtils.dip2px(getContext(), 64);
                // A zero step skips the restore scroll.
                if (singleScrollByX != 0) {
                    //x偏移量
                    int diffX = singleScrollByX * ((int) SharedPreferenceUtil.get(getContext(), "studyWordLastPostion" + getUserKey() + (getLexiconLevel() > 1 ? String.valueOf(groupId) : ""), 0)) + DensityUtils.dip2px(getContext(), 17);
                    // rvWord is checked because the posted runnable may run after the views are
                    // gone.
                    if (rvWord != null) {
                        rvWord.scrollBy(diffX, 0);
                    }
                }
            }
        });
    }

    @Override
    public void onWordListFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void onCollectResult(LexiconUpdateBean data) {
        // Only a "success" msg changes anything; other results are ignored.
        if("success".equals(data.getMsg())){
            //收藏成功
            if(wordAdapter.getData()==null||wordAdapter.getData().size()<=currentPosition)
                return;
            // The card for the current page is looked up now and the icon change waits 50 ms; if
            // the card isn't laid out, nothing changes.
            final ShadowRelativeLayout view=(ShadowRelativeLayout) rvWord.getLayoutManager().findViewByPosition(currentPosition);
            if(view!=null)
            tvTitle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(wordAdapter==null||wordAdapter.getData()==null||wordAdapter.getData().size()<=currentPosition)
                        return;
                    ImageView iv_collect = (ImageView) view.findViewById(R.id.iv_collect);
                    // The icon is chosen from the old flag before the flag is flipped. A flag of 1
                    // shows the uncollected icon and becomes 0; a flag of 0 shows the collected
                    // icon and becomes 1.
                    iv_collect.setImageResource(wordAdapter.getItem(currentPosition).getIsCollection()==1?R.drawable.collect_no_191126:R.drawable.collect_191126);
                    wordAdapter.getItem(currentPosition).setIsCollection(wordAdapter.getItem(currentPosition).getIsCollection()==1?0:1);
                    showToast(wordAdapter.getItem(currentPosition).getIsCollection()==1?"收藏成功":"取消收藏成功");
                    // The lexicon's collect count follows the flip and never drops below zero;
                    // CollectChangedEvent tells other subscribers.
                    if(wordAdapter.getItem(currentPosition).getIsCollection()==1)
                        getLexiconInfo().setCollectCount(getLexiconInfo().getCollectCount()+1);
                    else
                        getLexiconInfo().setCollectCount(getLexiconInfo().getCollectCount()>0?getLexiconInfo().getCollectCount()-1:getLexiconInfo().getCollectCount());
                    EventBus.getDefault().post(new CollectChangedEvent());
                }
            },50);
        }
    }


    /**
     * Uses the word at viewHolder.getAdapterPosition(). Its id is recorded and its status 2 is sent before the item
     * is removed, because afterwards that index holds the next word.
     */
    private void deleteWord(RecyclerView.ViewHolder viewHolder) {
        // Without a lexicon the word stays in place and only a toast is shown.
        if (AppDataHolder.UserInfo.lexicon == null) {
            showToast("无法查询到词库信息，请尝试切换词库后重试");
            return;
        }
        MobclickAgent.onEvent(getContext(), "ShanChu");
        addToVerifyList(wordAdapter.getItem(viewHolder.getAdapterPosition()).getId());
        //提交学习状态列表
        UpdateWordStatusBody body = new UpdateWordStatusBody();
        body.setLexiconId(getLexiconId());
        body.setWordId(wordAdapter.getItem(viewHolder.getAdapterPosition()).getId());
        body.setWordStatus(2);
        ((WordDetailPresenter) presenter).updateWordStatus(body);

        if (wordAdapter.getData() != null && wordAdapter.getData().size() > viewHolder.getAdapterPosition()) {
            wordAdapter.removeItem(viewHolder.getAdapterPosition());
        }
        // currentPosition takes the holder's position as read after the removal.
        currentPosition = viewHolder.getAdapterPosition();
        // The scroll distance comes from the window location of the view now at that position. If
        // no view is found, location stays {0, 0} and the list scrolls by 1 pixel.
        if (layoutManager != null) {
            int[] location = new int[2];
            View viewOnPosition = layoutManager.findViewByPosition(viewHolder.getAdapterPosition());
            if (viewOnPosition != null) {
                viewOnPosition.getLocationInWindow(location);
            }
            rvWord.smoothScrollBy(location[0] + 1, location[1]);
        }
    }


    @Override
    public void onCollectFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void onLexiconUpdated(LexiconUpdateBean data) {
        // Stores the returned lexicon info first, whichever branch follows.
        if (AppDataHolder.UserInfo.lexicon != null) {
            AppDataHolder.UserInfo.lexicon.setUserLexiconInfo(data.getData());
        }
        // After a submission, this callback sets studyStatus to 1, resets submitted and opens the
        // finish screen with the mastered words.
        if(submitted){
            //可以退出了，跳转页面
            submitted=false;
            AppDataHolder.UserInfo.studyStatus=1;
            WordVerifyBean bean = new WordVerifyBean();
            bean.setData(verifyWords);
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("wordsData", bean);
            openActivity(PracticeFinishActivity.class, bundle1);
            return;
        }
        // When the adapter has become empty, builds the same practice record as onWordListLoaded;
        // nothing is sent if verifyWords is empty.
        if(wordAdapter.getData()==null||wordAdapter.getData().size()==0){
            //所有单词被删除，提交练习记录
            WordVerifyBean bean = new WordVerifyBean();
            bean.setData(verifyWords);
            SubmitPracticeBody body = new SubmitPracticeBody();
            body.setStatus(1);
            body.setGroupId(groupId);
            body.setLexiconId(getLexiconId());
            if (bean.getData() != null && bean.getData().size() > 0) {
                List<SubmitPracticeBody.WordsBean> beans = new ArrayList<>();
                for (int i = 0; i < bean.getData().size(); i++) {
                    SubmitPracticeBody.WordsBean wordsBean = new SubmitPracticeBody.WordsBean(bean.getData().get(i).getId(),
                            bean.getData().get(i).getWordStatus()==4?3:bean.getData().get(i).getWordStatus());
                    beans.add(wordsBean);
                }
                body.setWords(beans);
                if(!submitted)
                   ((WordDetailPresenter)presenter).submitPractice(body);
                submitted=true;
            }
        }
    }

    @Override
    public void onLexiconUpdateFailed(String msg) {
        showToast(msg);
    }

    /**
     * 删除当前单词
     */
    private void deleteCurrentWord() {
        if (AppDataHolder.UserInfo.lexicon == null) {
            showToast("无法查询到词库信息，请尝试切换词库后重试");
            return;
        }
        MobclickAgent.onEvent(getContext(), "ShanChu");
        // Unlike deleteWord, uses currentPosition for the id, the removal and the scroll, and
        // leaves currentPosition unchanged, so afterwards it points at whatever the adapter holds
        // at that index.
        addToVerifyList(wordAdapter.getItem(currentPosition).getId());
        //提交学习状态列表
        UpdateWordStatusBody body = new UpdateWordStatusBody();
        body.setLexiconId(getLexiconId());
        body.setWordId(wordAdapter.getItem(currentPosition).getId());
        body.setWordStatus(2);
        ((WordDetailPresenter) presenter).updateWordStatus(body);

        if (wordAdapter.getData() != null && wordAdapter.getData().size() > currentPosition) {
            //删除
            wordAdapter.removeItem(currentPosition);
        }
        if (layoutManager != null) {
            int[] location = new int[2];
            View viewOnPosition = layoutManager.findViewByPosition(currentPosition);
            if (viewOnPosition != null) {
                viewOnPosition.getLocationInWindow(location);
            }
            rvWord.smoothScrollBy(location[0] + 1, location[1]);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reShowDelWord(DelWordEvent delWordEvent) {
        // Puts the word at currentPosition back only when MyApplication.isLogin() allows
        // it and the index is inside the list.
        if (MyApplication.isLogin() && wordAdapter.getData() != null && wordAdapter.getData().size() > currentPosition) {
            wordAdapter.reShowItem(currentPosition);
        }
    }

    /**
     * Set when a practice submission is sent and reset when onLexiconUpdated opens the finish
     * screen; while true, submitPractice is not called again.
     */
    private boolean submitted = false;
    private void addToVerifyList(int pointID) {
        // Searches wordListData linearly by id. The first match is marked 2 and copied into
        // verifyWords with its id, word, translation and status; no match adds nothing.
        if (wordListData.getData() != null&&wordListData.getData().getWords().size()>0) {
            for (int i = 0; i < wordListData.getData().getWords().size(); i++) {
                if (pointID == wordListData.getData().getWords().get(i).getId()) {
                    wordListData.getData().getWords().get(i).setWordStatus(2);
                    verifyWords.add(new WordVerifyBean.DataBean(wordListData.getData().getWords().get(i).getId(),
                            wordListData.getData().getWords().get(i).getWord(),
                            wordListData.getData().getWords().get(i).getTranslation(),
                            wordListData.getData().getWords().get(i).getWordStatus()));
                    break;
                }
            }
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only logs the trim level; nothing is released here.
        Log.i(tag, "onTrimMemory: "+level);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeUserPron(PronModelEvent pronModelEvent) {
        // The mode is saved as received, so later screens read it in initView; here any value
        // other than 1 is treated as 2 before the adapter is told.
        SharedPreferenceUtil.put(getContext(),"UserPronModel",pronModelEvent.getPronModel());
        if(pronModelEvent.getPronModel()==1){
            pronModel = 1;
        }else{
            pronModel=2;
        }
        if(wordAdapter!=null)
            wordAdapter.setMode(pronModel);
    }
}
