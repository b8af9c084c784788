/*
 * Drives a full-screen word "radio": it shows the current word, its phonetic line, its translation
 * and an example sentence, and controls playback through a RadioPlayer2 instance. Word lists
 * arrive in presenter callbacks. Each callback fills wordList and the counters, and for a new list
 * hands the words to the RadioPlayer singleton and on to the player. Broadcasts from the player
 * then keep currentPosition, the progress bar and the open playlist dialog in step. A
 * handler-driven sleep timer, a settings sheet and record-style rotate animations share the
 * isPlaying and currentPosition state. initView must register the receiver and create the player
 * before any list is loaded, and onDestroy undoes both.
 */
package com.raltavio.client.ui.wordradio.radioindex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.client.ytkorean.library_base.widgets.ExpandBottomSheetDialog;
import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.base.activity.MvpBaseActivity;
import com.raltavio.client.manager.CustomLinerlayoutManager;
import com.raltavio.client.module.MusicInfo;
import com.raltavio.client.module.radio.ChangePlayWordEvent;
import com.raltavio.client.module.word.DetailWordBean;
import com.raltavio.client.module.word.WordListBean;
import com.raltavio.client.module.yanshi.YanShiDetailBean;
import com.raltavio.client.utils.CenterLayoutManager;
import com.raltavio.client.utils.CountDownTimerUtils;
import com.raltavio.client.utils.DensityUtils;
import com.raltavio.client.utils.SharedPreferenceUtil;
import com.raltavio.client.widgets.FlingRecycleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppDataHolder;
import unnamed.ApiUrls;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.ImageLoader;
import unnamed.PauseMusicEvent;
import unnamed.PlayConfigEvent;
import unnamed.PlayListAdapter;
import unnamed.PlayerConstants;
import unnamed.RadioContract;
import unnamed.RadioPlayer;
import unnamed.RadioPlayer2;
import unnamed.RadioPresenter;
import unnamed.RadioView;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the presenter's view and as the player's callback. Every playback control first checks
 * the player's music list, so buttons do nothing while no list is loaded.
 */
public class RedioIndexActivity extends BaseActivity<RadioPresenter> implements RadioView, RadioContract.Callback {

    /**
     * Disc image that spins with discAnimation while playing and stops when resetAnimations clears
     * it.
     */
    @BindView(R.id.iv_heijiao)
    ImageView ivHeijiao;
    /**
     * Rebuilt on every start and stop: startPlayback swings the needle from -26 to 0 degrees, and
     * resetAnimations swings it back.
     */
    private RotateAnimation needleAnimation;
    private RotateAnimation discAnimation;
    private RotateAnimation coverAnimation;
    /**
     * Created in initView and released in onDestroy; most handlers dereference it without a null
     * check, so they rely on initView having run.
     */
    private RadioPlayer2 radioPlayer;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.progress_bar)
    SeekBar progressBar;
    @BindView(R.id.tv_start_num)
    TextView tvStartNum;
    @BindView(R.id.tv_end_num)
    TextView tvEndNum;
    @BindView(R.id.tv_study_word)
    TextView tvStudyWord;
    @BindView(R.id.tv_phonetic)
    TextView tvPhonetic;
    @BindView(R.id.tv_study_trans)
    TextView tvStudyTrans;
    @BindView(R.id.iv_last)
    ImageView ivLast;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_study_trans_cl)
    TextView tvStudyTransCl;
    @BindView(R.id.tv_study_sent)
    TextView tvStudySent;
    @BindView(R.id.tv_study_sent_trans)
    TextView tvStudySentTrans;
    @BindView(R.id.tv_study_sent_cl)
    TextView tvStudySentCl;
    /**
     * View the needle animation is applied to; it pivots near its own top-right corner (0.88 and
     * 0.09 of its size).
     */
    @BindView(R.id.iv_heijiao_start)
    ImageView ivHeijiaoStart;
    @BindView(R.id.rl_bottom_menu)
    LinearLayout rlBottomMenu;
    @BindView(R.id.iv_sent_play)
    ImageView ivSentPlay;
    @BindView(R.id.iv_radio_list)
    ImageView ivRadioList;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_change_mode)
    TextView tvChangeMode;
    /**
     * The cover and rlWordDetail are toggled against each other by clicks, so only one of them is
     * visible at a time.
     */
    @BindView(R.id.rl_cover)
    RelativeLayout rlCover;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_word_detail)
    RelativeLayout rlWordDetail;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * This screen's idea of whether playback is running. setPlaying keeps the play icon and
     * animations in step with it, but the sleep timer and reloadFromIntent assign it directly
     * without touching either.
     */
    private boolean isPlaying = false;
    private PlayStateReceiver playStateReceiver;
    /**
     * Seconds left on the sleep timer; 0 means no timer is running. Each handler tick takes one
     * off.
     */
    private int sleepRemainingSeconds = 0;
    /**
     * -2 loads the words of bookId, -1 restores the saved playlist, and any other value is passed
     * to getWordList as the list type.
     */
    private int listType = -1;
    /**
     * Read from the intent and -1 when absent. While it is below 1, the screen requests word
     * details to fill in the example sentence.
     */
    private int bookId;
    /**
     * Zero-based index into wordList and the player's music list; the labels and progress bar show
     * it one-based.
     */
    private int currentPosition = 0;
    private List<WordListBean.DataBean> wordList = new ArrayList<>();
    /**
     * playListAdapter and tvPlayNum are set only once the playlist dialog has been opened. The
     * receiver checks tvPlayNum before touching either.
     */
    private PlayListAdapter playListAdapter;
    private TextView tvPlayNum;

    @Override
    public RadioPresenter getPresenter() {
        // Each call builds a new presenter bound to this view.
        return new RadioPresenter(this);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // start of the sleep timer, obj holds the seconds left
            case 1059:
                // The seconds arrive boxed in obj, for example 900 for the 15 minute choice. A
                // value of 0 schedules no tick.
                // A running chain of ticks is dropped first, so only the new choice counts down.
                mHandler.removeMessages(1060);
                sleepRemainingSeconds = (int) msg.obj;
                if (sleepRemainingSeconds == 0) return;
                mHandler.sendEmptyMessage(1060);
                break;
            // one second of the sleep timer has passed
            case 1060:
                // Pauses the player once the count has reached 0. For example, 900 seconds gives
                // ticks at 0 through 899 s that count down to 0, and the tick at 900 s pauses the
                // player. isPlaying is cleared without calling setPlaying, so the icon and
                // animations stay as they were.
                if (sleepRemainingSeconds == 0) {
                    isPlaying = false;
                    radioPlayer.pause();
                } else {
                    sleepRemainingSeconds--;
                    mHandler.sendEmptyMessageDelayed(1060, 1000);
                }
                break;
            default:
                break;
        }
    }



    /**
     * Routes clicks on the transport buttons, the settings and list icons, and the cover/detail
     * panels.
     */
    @OnClick({R.id.iv_last, R.id.iv_play, R.id.iv_next, R.id.iv_setting, R.id.iv_radio_list, R.id.rl_cover, R.id.rl_word_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_last:
                if (radioPlayer.getMusicList().size() == 0) {
                    return;
                }
                radioPlayer.playPrevious();
                break;
            case R.id.iv_play:
                if (radioPlayer.getMusicList().size() == 0) {
                    return;
                }
                // Resumes from the player's own current index instead of the field, so a skip made
                // inside the player is kept.
                if (!isPlaying) {
                    currentPosition = radioPlayer.getCurrentIndex();
                    radioPlayer.play(currentPosition);
                    setPlaying(true);
                } else {
                    setPlaying(false);
                    radioPlayer.pause();
                }
                break;
            case R.id.iv_next:
                if (radioPlayer.getMusicList().size() == 0) {
                    return;
                }
                radioPlayer.playNext();
                break;
            case R.id.iv_setting:
                // Passes the remaining sleep seconds so the sheet can show the running countdown.
                showSleepSettingDialog(getActivity(), sleepRemainingSeconds);
                break;
            case R.id.iv_radio_list:
                if (radioPlayer.getMusicList().size() == 0) {
                    showToast("该列表暂无单词");
                    return;
                }
                showPlayListDialog(getActivity(), radioPlayer.getMusicList(), currentPosition);
                break;
            // Tapping the cover reveals the word details, and tapping the details returns to the
            // cover.
            case R.id.rl_cover:
                rlWordDetail.setVisibility(View.VISIBLE);
                rlCover.setVisibility(View.GONE);
                break;
            case R.id.rl_word_detail:
                rlCover.setVisibility(View.VISIBLE);
                rlWordDetail.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onWordListLoaded(WordListBean wordListBean) {
        if (wordListBean != null && wordListBean.getData() != null && wordListBean.getData().size() > 0) {
            if (wordListBean.getData().size() == radioPlayer.getMusicList().size() &&
                    wordListBean.getData().get(0).getWord().equals(radioPlayer.getMusicList().get(0).word)) {
                radioPlayer.play(currentPosition);
                setPlaying(true);
                wordList = wordListBean.getData();
                // One-based display: currentPosition 4 shows "5" and sets progress 5, so the last
                // word fills a bar whose max is the list size.
                tvStartNum.setText(currentPosition + 1 + "");
                tvEndNum.setText(wordListBean.getData().size() + "");
                progressBar.setMax(wordListBean.getData().size());
                progressBar.setProgress(currentPosition + 1);
                showWord(wordList.get(currentPosition));
                hideLoading();
                return;
            }
            currentPosition = 0;
            wordList = wordListBean.getData();
            tvStartNum.setText(currentPosition + 1 + "");
            tvEndNum.setText(wordListBean.getData().size() + "");
            progressBar.setMax(wordListBean.getData().size());
            progressBar.setProgress(currentPosition + 1);
            // Must come after wordList and currentPosition are set, because savePlayList plays
            // currentPosition straight away.
            savePlayList(wordListBean.getData());
            showWord(wordList.get(currentPosition));
        } else {
            // A max of 1 with progress 0 leaves the bar empty while no words are loaded.
            radioPlayer.setMusicList(new ArrayList<MusicInfo>());
            wordList = new ArrayList<>();
            tvStartNum.setText("0");
            tvEndNum.setText("0");
            progressBar.setMax(1);
            progressBar.setProgress(0);
            tvStudyWord.setText("");
            tvPhonetic.setText( "");
            tvStudyTrans.setText("");
            tvStudyTransCl.setVisibility(View.INVISIBLE);
            tvStudySentCl.setVisibility(View.INVISIBLE);
            tvStudySent.setText("");
            tvStudySentTrans.setText("");
            showToast("该列表暂无单词");
        }
        hideLoading();
    }

    @Override
    public void onYanShiDetailLoaded(YanShiDetailBean yanShiDetailBean) {
        if (yanShiDetailBean != null && yanShiDetailBean.getData() != null && yanShiDetailBean.getData().size() > 0) {
            if (yanShiDetailBean.getData().size() == radioPlayer.getMusicList().size() &&
                    yanShiDetailBean.getData().get(0).getKorean().equals(radioPlayer.getMusicList().get(0).word)) {
                radioPlayer.play(currentPosition);
                setPlaying(true);
                wordList = yanShiDetailBean.getWordList();
                tvStartNum.setText(currentPosition + 1 + "");
                tvEndNum.setText(yanShiDetailBean.getData().size() + "");
                progressBar.setMax(yanShiDetailBean.getData().size());
                progressBar.setProgress(currentPosition + 1);
                showWord(wordList.get(currentPosition));
                hideLoading();
                return;
            }
            currentPosition = 0;
            wordList = yanShiDetailBean.getWordList();
            tvStartNum.setText(currentPosition + 1 + "");
            tvEndNum.setText(yanShiDetailBean.getData().size() + "");
            progressBar.setMax(yanShiDetailBean.getData().size());
            progressBar.setProgress(currentPosition + 1);
            savePlayList(yanShiDetailBean.getWordList());
            showWord(wordList.get(currentPosition));
        } else {
            radioPlayer.setMusicList(new ArrayList<MusicInfo>());
            wordList = new ArrayList<>();
            tvStartNum.setText("0");
            tvEndNum.setText("0");
            progressBar.setMax(1);
            progressBar.setProgress(0);
            tvStudyWord.setText("");
            tvPhonetic.setText("");
            tvStudyTrans.setText("");
            tvStudyTransCl.setVisibility(View.INVISIBLE);
            tvStudySentCl.setVisibility(View.INVISIBLE);
            tvStudySent.setText("");
            tvStudySentTrans.setText("");
            showToast("该列表暂无单词");
        }
        hideLoading();
    }

    /**
     * Does nothing when the state is unchanged, so repeated calls never restart the needle swing.
     * It switches only the icon and animations; callers start or pause the player themselves.
     */
    private void setPlaying(boolean play) {
        if (play == isPlaying) return;
        if (play) {
            startPlayback();
            if (ivPlay != null)
                ivPlay.setImageResource(R.drawable.ic_zanting_0505);
            isPlaying = true;
        } else {
            if (ivPlay != null)
                ivPlay.setImageResource(R.drawable.ic_bofang_0505);
            resetAnimations();
            isPlaying = false;
        }
    }

    @Override
    public void onLoadFailed(String message) {
        showToast(message);
        hideLoading();
    }


    /**
     * Listens for play-state broadcasts from the player. These carry the state number, the index
     * of the playing item and, optionally, a Bundle holding the MusicInfo.
     */
    class PlayStateReceiver extends BroadcastReceiver {

        private PlayStateReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the play-state action is handled, matching the filter registered in initView.
            if (intent.getAction().equals(PlayerConstants.ACTION_PLAY_STATE)) {
                MusicInfo musicInfo = new MusicInfo();
                //获取音乐播放状态
                int playerState = intent.getIntExtra("PLAY_STATE_NAME", -1);
                int musicIndex = intent.getIntExtra("PLAY_MUSIC_INDEX", -1);
                Bundle bundle = intent.getBundleExtra("music");
                if (bundle != null) {
                    musicInfo = bundle.getParcelable("music");
                    // Labels are rewritten only when the broadcast index differs from
                    // currentPosition, which means a new word is playing. The detail request then
                    // fetches that word's example sentence.
                    if (currentPosition != musicIndex) {
                        if (tvStudyWord!=null) {
                            tvStudyWord.setText(musicInfo.word);
                        }
                        if (tvPhonetic!=null) {
                            tvPhonetic.setText( musicInfo.phonetic);
                        }
                        if (tvStudyTrans!=null) {
                            tvStudyTrans.setText( musicInfo.trans);
                        }
                        if (bookId<1&&presenter!=null) {
                            presenter.getWordDetail(musicInfo.word);
                        }
                    }

                }
                // Moves currentPosition to the broadcast index and updates the dialog counter and
                // highlight, the start label and the bar. The position is saved under
                // "lastPlayPostion", which initView reads back when restoring a type -1 list.
                if (musicIndex != currentPosition) {
                    currentPosition = musicIndex;
                    if (tvPlayNum!=null) {
                        tvPlayNum.setText(currentPosition + 1+"/"+radioPlayer.getMusicList().size());
                        playListAdapter.setPlayPosition(currentPosition);
                    }
                    if (tvStartNum!=null) {
                        tvStartNum.setText(currentPosition + 1 + "");
                    }
                    if (progressBar!=null) {
                        progressBar.setProgress(currentPosition + 1);
                        SharedPreferenceUtil.put(getActivity(), "lastPlayPostion", currentPosition);
                    }
                }


                // In state 2 the player is paused again if this screen considers itself stopped.
                // In state 3 the screen switches to its stopped look; other states change nothing.
                switch (playerState) {
                    case 2:
                        if (!isPlaying) {
                            radioPlayer.pause();
                        }
                        break;
                    case 3:
                        setPlaying(false);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_redioindex;
    }

    @Override
    public void initView() {
        ivClose.setOnClickListener(this::onCloseClicked);
        tvChangeMode.setVisibility(View.GONE);
        tvTitle.setText(getIntent().getStringExtra("title"));
        listType = getIntent().getIntExtra("type", -1);
        bookId = getIntent().getIntExtra("bookId", -1);
        resetAnimations();
        playStateReceiver = new PlayStateReceiver();
        IntentFilter filter = new IntentFilter(PlayerConstants.ACTION_PLAY_STATE);
        registerReceiver(playStateReceiver, filter);
        radioPlayer = new RadioPlayer2(getActivity());
        radioPlayer.init();
        radioPlayer.setCallback(this);
        // Falls back to the user's lexicon when no radio lexicon is set, and loads that lexicon's
        // image as the cover.
        if (AppDataHolder.UserInfo.radioLexicon == null) {
            AppDataHolder.UserInfo.radioLexicon = AppDataHolder.UserInfo.lexicon;
        }
        if (AppDataHolder.UserInfo.radioLexicon != null) {
            ImageLoader.getInstance(getActivity()).loadImage(ivCover, AppDataHolder.UserInfo.radioLexicon.getImgUrl()
                    , R.drawable.ic_default_image, R.drawable.ic_default_image);
        }
        // Book lists replace the lexicon cover with the "cover" extra and load the book's words.
        if (listType == -2) {
            showLoading();
            ImageLoader.getInstance(getActivity()).loadImage(ivCover, getIntent().getStringExtra("cover"),
                    R.drawable.ic_default_image, R.drawable.ic_default_image);
            presenter.getBookWords(bookId);
        } else if (listType == -1) {
            tvTitle.setText("播放列表");
            currentPosition = (int) SharedPreferenceUtil.get(getActivity(), "lastPlayPostion", 0);
            wordList = RadioPlayer.getInstance(getActivity()).getWordList();
            // Clamps a saved position that no longer fits. For example, a saved 12 with a 10-word
            // list starts at 0.
            if (wordList.size() <= currentPosition || currentPosition < 0) {
                currentPosition = 0;
            }
            progressBar.setMax(wordList.size());
            progressBar.setProgress(currentPosition);
            // With no saved list there is no word to show.
            if (!wordList.isEmpty()) {
                tvStudyWord.setText(wordList.get(currentPosition).getWord());
                tvPhonetic.setText(wordList.get(currentPosition).getPseudonym());
                tvStudyTrans.setText(wordList.get(currentPosition).getTranslation());
                if (bookId< 1) {
                    presenter.getWordDetail(wordList.get(currentPosition).getWord());
                }
            }
            tvStartNum.setText(currentPosition + 1 + "");
            tvEndNum.setText(wordList.size() + "");

        } else {
            // Requests the first page of 20 words for this list type.
            showLoading();
            presenter.getWordList(listType, getUserId(), 1, 20);
        }
        // Dragging shows the raw progress as the current number, and releasing plays progress - 1.
        // For example, a release at 5 plays index 4. The play call is skipped when the bar points
        // past the end of the music list.
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvStartNum.setText(progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (progressBar != null && radioPlayer.getMusicList().size() > progressBar.getProgress()-1) {
                    radioPlayer.play(progressBar.getProgress() - 1);
                }
            }
        });
    }

    /**
     * While playing, calls moveToBack instead of finishing; otherwise the screen closes.
     */
    private void onCloseClicked(View v) {
        if (isPlaying) {
            moveToBack();
        } else {
            finish();
        }
    }

    /**
     * Builds fresh start animations. The needle turns from -26 to 0 degrees over 500 ms and holds
     * there (fillAfter). The disc and cover each turn a full 360 degrees about their centres every
     * 8000 ms, repeating without end.
     */
    private void initAnimations() {
        long duration = 500;
        float pivotX = 0.88f, pivotY = 0.09f;
        needleAnimation = new RotateAnimation(
                -26, 0,
                Animation.RELATIVE_TO_SELF, pivotX,
                Animation.RELATIVE_TO_SELF, pivotY);
        LinearInterpolator lin = new LinearInterpolator();
        needleAnimation.setInterpolator(lin);
        needleAnimation.setDuration(duration);
        needleAnimation.setRepeatCount(0);
        needleAnimation.setFillAfter(true);

        discAnimation = new RotateAnimation(
                0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        discAnimation.setInterpolator(lin);
        discAnimation.setDuration(8000);
        discAnimation.setRepeatCount(Animation.INFINITE);
        discAnimation.setFillAfter(true);

        coverAnimation = new RotateAnimation(
                0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        coverAnimation.setInterpolator(lin);
        coverAnimation.setDuration(8000);
        coverAnimation.setRepeatCount(Animation.INFINITE);
        coverAnimation.setFillAfter(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Rebuilds the animations first, because resetAnimations replaces needleAnimation with the
     * reverse swing.
     */
    private void startPlayback() {
        initAnimations();
        runOnUiThread(() -> startAnimations());
    }

    /**
     * Null checks cover views that are not bound; the needle's old animation is cleared first so
     * the lift-down starts from its current state.
     */
    private void startAnimations() {
        if (ivHeijiaoStart != null) {
            ivHeijiaoStart.clearAnimation();
            ivHeijiaoStart.setAnimation(needleAnimation);
            ivHeijiaoStart.startAnimation(needleAnimation);
        }
        if (ivHeijiao != null) {
            ivHeijiao.setAnimation(discAnimation);
            ivHeijiao.startAnimation(discAnimation);
        }
        if (ivCover != null) {
            ivCover.setAnimation(coverAnimation);
            ivCover.startAnimation(coverAnimation);
        }
    }

    /**
     * Stops playback visuals: the needle swings from 0 to -26 degrees over 400 ms and holds, and
     * the disc and cover stop turning.
     */
    private void resetAnimations() {
        long duration = 400;
        float pivotX = 0.88f, pivotY = 0.09f;

        needleAnimation = new RotateAnimation(
                0, -26,
                Animation.RELATIVE_TO_SELF, pivotX,
                Animation.RELATIVE_TO_SELF, pivotY);
        LinearInterpolator lin = new LinearInterpolator();
        needleAnimation.setInterpolator(lin);
        needleAnimation.setDuration(duration);
        needleAnimation.setRepeatCount(0);
        needleAnimation.setFillAfter(true);
        if (ivHeijiaoStart != null) {
            ivHeijiaoStart.clearAnimation();
            ivHeijiaoStart.setAnimation(needleAnimation);
            ivHeijiaoStart.startAnimation(needleAnimation);
        }
        if (ivHeijiao != null) {
            ivHeijiao.clearAnimation();
        }
        if (ivCover != null) {
            ivCover.clearAnimation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeMessages(1060);
            mHandler.removeMessages(1059);
        }
        unregisterReceiver(playStateReceiver);
        radioPlayer.release();
    }

    @Override
    public void initData() {
    }

    /**
     * Stores the words in the RadioPlayer singleton, takes back the music list the singleton
     * builds from them, and starts playing currentPosition.
     */
    private void savePlayList(List<WordListBean.DataBean> data) {
        RadioPlayer.getInstance(getActivity()).saveWordList(data);
        List<MusicInfo> musicInfos = RadioPlayer.getInstance(getActivity()).getMusicList();
        radioPlayer.setMusicList(musicInfos);
        radioPlayer.play(currentPosition);
        setPlaying(true);
    }

    @Override
    public void onRequestFailed(String message) {
        showToast(message);
        hideLoading();
    }

    @Override
    public void onWordDetailLoaded(DetailWordBean bean) {
        if (bean != null && bean.getData() != null&&!TextUtils.isEmpty(radioPlayer.getCurrentMusic().word)&& radioPlayer.getCurrentMusic().word.equals(bean.getData().getWord())) {
            if (bean.getData().getWordOriginals() != null && bean.getData().getWordOriginals().size() > 0) {
                tvStudySent.setVisibility(View.VISIBLE);
                tvStudySentCl.setVisibility(View.VISIBLE);
                tvStudySent.setText(bean.getData().getWordOriginals().get(0).getOriginal());
                tvStudySentTrans.setVisibility(View.INVISIBLE);
            } else if (bean.getData().getExampleList() != null && bean.getData().getExampleList().size() > 0) {
                tvStudySent.setVisibility(View.VISIBLE);
                tvStudySentTrans.setVisibility(View.VISIBLE);
                tvStudySentCl.setVisibility(View.VISIBLE);
                tvStudySent.setText(bean.getData().getExampleList().get(0).getEnglish());
                tvStudySentTrans.setText(bean.getData().getExampleList().get(0).getChinese());
            } else {
                tvStudySent.setVisibility(View.INVISIBLE);
                tvStudySentTrans.setVisibility(View.INVISIBLE);
                tvStudySentCl.setVisibility(View.INVISIBLE);
            }

        } else {
            tvStudySent.setVisibility(View.INVISIBLE);
            tvStudySentTrans.setVisibility(View.INVISIBLE);
            tvStudySentCl.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onToast(String msg) {
        showTip(msg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_VOLUME_UP:
                    AudioManager mAudioManager = (AudioManager) getApplicationContext()
                            .getSystemService(Context.AUDIO_SERVICE);
                    mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                    break;
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    AudioManager audioManager = (AudioManager) getApplicationContext()
                            .getSystemService(Context.AUDIO_SERVICE);
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                    break;
                case KeyEvent.KEYCODE_BACK:
                    if (isPlaying) {
                        moveToBack();
                    } else {
                        finish();
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.getExtras() != null) {
            reloadFromIntent();
        }
    }

    /**
     * Reloads for a new intent. Unlike initView it pauses the player before a new list is fetched,
     * and it clears isPlaying directly so the icon is left unchanged. Type -1 only resets the
     * title and keeps the current list. bookId is refreshed only for type -2.
     */
    private void reloadFromIntent() {
        listType = getIntent().getIntExtra("type", -1);
        tvTitle.setText(getIntent().getStringExtra("title"));
        if (listType == -2) {
            showLoading();
            isPlaying = false;
            radioPlayer.pause();
            bookId = getIntent().getIntExtra("bookId", -1);
            ImageLoader.getInstance(getActivity()).loadImage(ivCover, getIntent().getStringExtra("cover"),
                    R.drawable.ic_default_image, R.drawable.ic_default_image);
            presenter.getBookWords(bookId);
        } else if (listType == -1) {
            tvTitle.setText("播放列表");
        } else {
            isPlaying = false;
            radioPlayer.pause();
            presenter.getWordList(listType, getUserId(), 1, 20);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePlayWord(ChangePlayWordEvent event) {
        currentPosition = event.getPos();
        tvStartNum.setText(currentPosition + 1 + "");
        progressBar.setProgress(currentPosition + 1);
        showWord(wordList.get(currentPosition));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pauseMusic(PauseMusicEvent event) {
        setPlaying(false);
        radioPlayer.pause();
    }


    /**
     * Shows only the word, phonetic and translation; the example sentence comes from
     * onWordDetailLoaded.
     */
    private void showWord(WordListBean.DataBean wordsBean) {
        tvStudyWord.setText(wordsBean.getWord());
        tvPhonetic.setText( wordsBean.getPseudonym());
        tvStudyTrans.setText(wordsBean.getTranslation());
    }

    @Override
    public void onPlayConfigLoaded(PlayConfigEvent event) {
        if (ApiUrls.Settings.autoPlay) {
            radioPlayer.setPlayMode(1);
        } else {
            radioPlayer.setPlayMode(4);
        }
        ApiUrls.Settings.loopTime = (int) SharedPreferenceUtil.get(getActivity(), "radio_loop_time", 0);
        ApiUrls.Settings.intervalTime = (int) SharedPreferenceUtil.get(getActivity(), "radio_interval_time", 0);
        radioPlayer.setLoopTime(ApiUrls.Settings.loopTime);
        radioPlayer.setIntervalTime(ApiUrls.Settings.intervalTime);
        if (RadioPlayer.getInstance(getActivity()).hasPlayList() && wordList.size() > 0) {
            List<MusicInfo> musicInfos = RadioPlayer.getInstance(getActivity()).getMusicList();
            radioPlayer.setMusicList(musicInfos);
            radioPlayer.play(currentPosition);
            setPlaying(true);
        }
    }

    /**
     * Opens the playlist as a bottom sheet. The adapter and counter view are kept in fields so the
     * receiver can move the highlight and counter while the sheet is open.
     */
    public void showPlayListDialog(MvpBaseActivity mActivity, List<MusicInfo> wordsBeans, int pos) {
        ExpandBottomSheetDialog mDialog = new ExpandBottomSheetDialog(mActivity);
        View contentView = View.inflate(mActivity, R.layout.dialog_radio_play_list, null);
        mDialog.setContentView(contentView);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.getDecorView().setPadding(DensityUtils.dip2px(mActivity, 15), DensityUtils.dip2px(mActivity, 110), DensityUtils.dip2px(mActivity, 15), DensityUtils.dip2px(mActivity, 25));
        // 设置显示位置
        window.setAttributes(wl);
// 设置点击外围隐藏
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        playListAdapter = new PlayListAdapter(wordsBeans);
        playListAdapter.setPlayPosition(pos);
        tvPlayNum = contentView.findViewById(R.id.tv_play_num);
        // The counter is one-based, for example "3/20" when pos is 2.
        tvPlayNum.setText((pos + 1) + "/" + wordsBeans.size());
        CustomLinerlayoutManager layoutManager = new CustomLinerlayoutManager(mActivity);
        layoutManager.setScrollFactor(2.0);
        ((FlingRecycleView) contentView.findViewById(R.id.rv_play_list)).setLayoutManager(new CenterLayoutManager(getActivity()));
        ((FlingRecycleView) contentView.findViewById(R.id.rv_play_list)).setScale(1.5);
        ((FlingRecycleView) contentView.findViewById(R.id.rv_play_list)).setAdapter(playListAdapter);
        ((FlingRecycleView) contentView.findViewById(R.id.rv_play_list)).scrollToPosition(pos);
        // Binding the adapter to the list lets it manage its own item views and click dispatch.
        playListAdapter.bindToRecyclerView(((FlingRecycleView) contentView.findViewById(R.id.rv_play_list)));

        // A tap only asks the player to play the item; the highlight and counter follow when the
        // player broadcasts the new index.
        playListAdapter.setOnItemClickListener(this::onPlayListItemClicked);
        contentView.findViewById(R.id.iv_close).setOnClickListener(
                (v) -> dismissDialog(mDialog, v));
    }

    private void onPlayListItemClicked(BaseQuickAdapter adapter, View view, int position) {
        radioPlayer.play(position);
    }

    /**
     * 关闭dialog
     */
    private static void dismissDialog(ExpandBottomSheetDialog mDialog, View view) {
        mDialog.dismiss();
    }



    /**
     * Opens the settings sheet for the sleep timer, the gap between words, the loop count and
     * auto-play. All choices change shared settings, and every choice except the sleep timer is
     * also saved to preferences.
     */
    public void showSleepSettingDialog(MvpBaseActivity mActivity, int sleepTime) {
        ExpandBottomSheetDialog mDialog = new ExpandBottomSheetDialog(mActivity);
        View contentView = View.inflate(mActivity, R.layout.dialog_radio_setting, null);
        mDialog.setContentView(contentView);
        mDialog.show();
        TextView tvSleepTime = contentView.findViewById(R.id.tv_sleep_time);
        if (sleepTime != 0) {
            // Shows the remaining minutes and seconds without padding, so 125 seconds appears as
            // "2:5" until the countdown rewrites it.
            tvSleepTime.setText((sleepTime / 60) + ":" + (sleepTime % 60));
            CountDownTimerUtils.getTimer(CountDownTimerUtils.setYoursData(System.currentTimeMillis() +
                    sleepTime * 1000), tvSleepTime, "00:00", true);
        } else {
            tvSleepTime.setText("");
        }
        // Interval values 0, 2, 4 and 8 select the first to the fourth button; any other value
        // leaves the group unchecked.
        switch (ApiUrls.Settings.intervalTime) {
            case 0:
                ((RadioButton) contentView.findViewById(R.id.rb_interval_1)).setChecked(true);
                break;
            case 2:
                ((RadioButton) contentView.findViewById(R.id.rb_interval_2)).setChecked(true);
                break;
            case 4:
                ((RadioButton) contentView.findViewById(R.id.rb_interval_3)).setChecked(true);
                break;
            case 8:
                ((RadioButton) contentView.findViewById(R.id.rb_interval_4)).setChecked(true);
                break;
        }
        // Loop values 0 to 3 select the first to the fourth button.
        switch (ApiUrls.Settings.loopTime) {
            case 0:
                ((RadioButton) contentView.findViewById(R.id.rb_loop_1)).setChecked(true);
                break;
            case 1:
                ((RadioButton) contentView.findViewById(R.id.rb_loop_2)).setChecked(true);
                break;
            case 2:
                ((RadioButton) contentView.findViewById(R.id.rb_loop_3)).setChecked(true);
                break;
            case 3:
                ((RadioButton) contentView.findViewById(R.id.rb_loop_4)).setChecked(true);
                break;
        }
        // One listener serves all three groups and chooses its branch by the group's id.
        RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int sleepseconds = 0;
                switch (group.getId()) {
                    // Cancels the visible countdown, then sends the chosen seconds as message
                    // 1059, which restarts the tick chain. A cleared selection (-1) sends 0, which
                    // stops the timer.
                    case R.id.rl_sleep:
                        CountDownTimerUtils.cancelTimer();
                        switch (checkedId) {
                            case R.id.rb_sleep_1:
                                tvSleepTime.setText( "15:00");
                                sleepseconds = 900;
                                break;
                            case R.id.rb_sleep_2:
                                tvSleepTime.setText( "30:00");
                                sleepseconds = 1800;
                                break;
                            case R.id.rb_sleep_3:
                                tvSleepTime.setText( "45:00");
                                sleepseconds = 2700;
                                break;
                            case R.id.rb_sleep_4:
                                tvSleepTime.setText( "60:00");
                                sleepseconds = 3600;
                                break;
                            case -1:
                                tvSleepTime.setText( "");
                                break;
                        }
                        if (mActivity != null && mActivity.mHandler != null)
                            Message.obtain(mActivity.mHandler, 1059, sleepseconds).sendToTarget();
                        // A new countdown is shown only for a non-zero choice, so clearing leaves
                        // the label empty.
                        if (sleepseconds != 0) {
                            CountDownTimerUtils.getTimer(CountDownTimerUtils.setYoursData(System.currentTimeMillis() +
                                    sleepseconds * 1000), tvSleepTime, "", true);
                        }
                        break;
                    // A cleared group counts as 0. The value is saved and applied to the player at
                    // once.
                    case R.id.rl_interval_time:
                        switch (checkedId) {
                            case R.id.rb_interval_1:
                                ApiUrls.Settings.intervalTime = 0;
                                break;
                            case R.id.rb_interval_2:
                                ApiUrls.Settings.intervalTime = 2;
                                break;
                            case R.id.rb_interval_3:
                                ApiUrls.Settings.intervalTime = 4;
                                break;
                            case R.id.rb_interval_4:
                                ApiUrls.Settings.intervalTime = 8;
                                break;
                            case -1:
                                ApiUrls.Settings.intervalTime = 0;
                                break;
                        }
                        SharedPreferenceUtil.put(mActivity, "radio_interval_time", ApiUrls.Settings.intervalTime);
                        radioPlayer.setIntervalTime(ApiUrls.Settings.intervalTime);
                        break;
                    // A cleared group counts as loop 0. The value is saved and applied to the
                    // player at once.
                    case R.id.rl_loop_time:
                        switch (checkedId) {
                            case R.id.rb_loop_1:
                                ApiUrls.Settings.loopTime = 0;
                                break;
                            case R.id.rb_loop_2:
                                ApiUrls.Settings.loopTime = 1;
                                break;
                            case R.id.rb_loop_3:
                                ApiUrls.Settings.loopTime = 2;
                                break;
                            case R.id.rb_loop_4:
                                ApiUrls.Settings.loopTime = 3;
                                break;
                            case -1:
                                ApiUrls.Settings.loopTime = 0;
                                break;
                        }
                        SharedPreferenceUtil.put(mActivity, "radio_loop_time", ApiUrls.Settings.loopTime);
                        radioPlayer.setLoopTime(ApiUrls.Settings.loopTime);
                        break;
                }
            }
        };
        ((RadioGroup) contentView.findViewById(R.id.rl_sleep)).setOnCheckedChangeListener(onCheckedChangeListener);
        ((RadioGroup) contentView.findViewById(R.id.rl_interval_time)).setOnCheckedChangeListener(onCheckedChangeListener);
        ((RadioGroup) contentView.findViewById(R.id.rl_loop_time)).setOnCheckedChangeListener(onCheckedChangeListener);

        // The switch reflects the current setting before its listener is attached, so setting it
        // fires no change.
        if (ApiUrls.Settings.autoPlay) {
            ((Switch) contentView.findViewById(R.id.word_auto_switch)).setChecked(true);
        } else {
            ((Switch) contentView.findViewById(R.id.word_auto_switch)).setChecked(false);
        }
        ((Switch) contentView.findViewById(R.id.word_auto_switch)).setOnCheckedChangeListener(
                (v, b) -> onAutoPlayChanged(mActivity, v, b));
        // Registers an empty callback, leaving the sheet's default behaviour.
        mDialog.setCallback(new ExpandBottomSheetDialog.Callback() {
        });
    }

    /**
     * Sets play mode 1 when auto-play is on and mode 4 when it is off, as onPlayConfigLoaded does,
     * and saves the choice under "radio_auto_play".
     */
    private void onAutoPlayChanged(MvpBaseActivity mActivity, CompoundButton v, boolean b) {
        ApiUrls.Settings.autoPlay = b;
        if (b) {
            radioPlayer.setPlayMode(1);
        } else {
            radioPlayer.setPlayMode(4);
        }
        SharedPreferenceUtil.put(mActivity, "radio_auto_play", b);
    }

}
