/*
 * Hosts the main screen: a four-page view pager whose pages are picked through a radio group, with
 * selectTab keeping the pager, the radio check and the status bar style in step. A presenter loads
 * popup advertisements, which appear full screen only after their image has loaded. For guests,
 * onResume also runs clipboard or device matching. EventBus subscribers react to login, exit,
 * online-status and template events, and a registered broadcast receiver turns player state
 * broadcasts into PlayStateEvent posts. Preferences hold the user agent, a daily reset marker and
 * one-time flags that survive preference clears.
 */
package com.raltavio.client.ui.main;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.common.MyApplication;
import com.raltavio.client.module.ActionType;
import com.raltavio.client.module.BaseData;
import com.raltavio.client.module.MusicInfo;
import com.raltavio.client.module.main.GetNewWindowBean;
import com.raltavio.client.module.main.GetWindowBean;
import com.raltavio.client.module.netBody.WxTemplateBody;
import com.raltavio.client.ui.exam.ExamIndexFragment;
import com.raltavio.client.ui.home.HomeFragment;
import com.raltavio.client.ui.my.MyFragment;
import com.raltavio.client.ui.web.WebViewActivity;
import com.raltavio.client.utils.GsonUtil;
import com.raltavio.client.utils.ScreenUtil;
import com.raltavio.client.utils.SharedPreferenceUtil;
import com.raltavio.client.utils.StatusBarUtil;
import com.raltavio.client.utils.WxShareUtil;
import com.raltavio.client.widgets.CustomViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppDataHolder;
import unnamed.LoginEvent;
import unnamed.ExitEvent;
import unnamed.ShareInfo;
import unnamed.StartParams;
import unnamed.DeviceIdUtil;
import unnamed.ClipboardUtil;
import unnamed.MiniProgramLauncher;
import unnamed.OnlineStatusEvent;
import unnamed.ImageLoader;
import unnamed.ApiUrls;
import unnamed.PlayerConstants;
import unnamed.PlayStateEvent;
import unnamed.WxTemplateEvent;
import unnamed.DataRefresher;
import unnamed.MainContract;
import unnamed.MainPresenter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import androidx.fragment.app.FragmentPagerAdapter;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, MainContract.MainView {

    @BindView(R.id.rg_group)
    RadioGroup rg_group;
    @BindView(R.id.mViewPager)
    CustomViewPager mViewPager;
    @BindView(R.id.online_iv)
    ImageView onlineIv;
    @BindView(R.id.online_ll)
    RelativeLayout onlineLl;
    @BindView(R.id.rb_course)
    RadioButton rbCourse;
    /**
     * Time of the last back press that only showed the exit hint; zero until the first press.
     */
    private long lastBackPressTime;
    /**
     * Registered in initView for PlayerConstants.ACTION_PLAY_STATE broadcasts.
     */
    private MusicReceiver musicReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        StatusBarUtil.setImmersionMode(getActivity());

        //获取并保存UserAgent
        saveUserAgent();
        // Status 1 swaps the course tab for the animated online-class entry; any other value shows
        // the course tab.
        int isOnline = getOnlineStatus();
        if (isOnline == 1) {
            //在线课堂
            onlineLl.setVisibility(View.VISIBLE);
            rbCourse.setVisibility(View.GONE);
            ImageLoader.getInstance(getActivity()).load(onlineIv, "http://media.example/image/activity/20200518/696b145b0d8d43768b8de1e74499c028.gif");
        } else {
            onlineLl.setVisibility(View.GONE);
            rbCourse.setVisibility(View.VISIBLE);
        }
        //创建并加载fragment
        initViewPager();
        onlineLl.setOnClickListener(view -> onOnlineClick(view));
        musicReceiver = new MusicReceiver();
        IntentFilter filter = new IntentFilter(PlayerConstants.ACTION_PLAY_STATE);
        registerReceiver(musicReceiver, filter);

    }

    @Override
    public void initListener() {

    }

    /**
     * Tapping the online entry logs an analytics event, switches to the exam page at index 1 and
     * then opens the live room.
     */
    private void onOnlineClick(View v) {
        reportEvent("Classroom_Home", "直播中");
        selectTab(1);
        openLiveRoom();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkNetworkData();
    }

    /**
     * Popup data is requested here only for a logged-in user; getWindow fetches it again when an
     * ExitEvent arrives.
     */
    public void checkNetworkData() {
        if (BaseApplication.checkLogin(getActivity())) {
            ((MainPresenter) mPresenter).getWindowData();
        }
    }

    /**
     * OneLoginActivity posts ExitEvent after a login, so this reloads popup data without a login
     * check of its own.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWindow(ExitEvent exitEvent) {
        ((MainPresenter) mPresenter).getWindowData();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    /**
     * 获取并保存UserAgent
     */
    private void saveUserAgent() {
        // A throwaway WebView exists only to read the default user agent; an empty result leaves
        // any earlier stored value in place.
        WebView webView = new WebView(getActivity());
        //初始化webview
        webView.layout(0, 0, 0, 0);
        String userAgentString = webView.getSettings().getUserAgentString();
        if (!TextUtils.isEmpty(userAgentString)) {
            SharedPreferenceUtil.put(getActivity(), "userAgent", userAgentString);
        }
        webView.stopLoading();
        webView.removeAllViews();
    }


    private void initViewPager() {
        // Pager order is 0 home, 1 exam, 2 the fragment returned by the experience route, 3 my
        // page; selectTab and onCheckedChanged depend on this order.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance());
        fragments.add(ExamIndexFragment.newInstance());
        // The route must resolve to a Fragment, or this cast throws.
        Fragment courseFragment = (Fragment) ARouter.getInstance().build("/experience/ExpMain").navigation();
        fragments.add(courseFragment);
        fragments.add(MyFragment.newInstance());

        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                return instantiateFragment(container, position);
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);

            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            // A page is shown rather than re-added when instantiated, pairing with destroyItem,
            // which only hides it. Fragments therefore stay in the manager and keep their state
            // when scrolled away. Allowing state loss keeps these commits from throwing after
            // onSaveInstanceState.
            public Fragment instantiateFragment(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                getSupportFragmentManager().beginTransaction().show(fragment)
                        .commitAllowingStateLoss();
                return fragment;

            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {


                Fragment fragment = (Fragment) object;
                getSupportFragmentManager().beginTransaction().hide(fragment)
                        .commitAllowingStateLoss();

            }

        });
        // The first tab is selected before the listener is attached, so this initial check does
        // not go through onCheckedChanged.
        selectTab(0);
        rg_group.setOnCheckedChangeListener(this);

    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Radio ids map to pager pages; the course button maps to page 2 and my to page 3,
        // matching the fragment order.
        switch (checkedId) {
            case R.id.rb_recommend:
                selectTab(0);
                break;
            case R.id.rb_practice:
                // 点击“table真题”，行为事件

                MobclickAgent.onEvent(getActivity(), "click_event", "table真题按钮单击次数");
                selectTab(1);
                break;
            case R.id.rb_my:
                selectTab(3);
                break;
            case R.id.rb_course:
                selectTab(2);
                break;
        }
    }

    /**
     * Radio child index differs from pager index: pages 0 and 1 use children 0 and 1, page 2 uses
     * child 3 and page 3 uses child 5, so children 2 and 4 are never checked here. Checking a
     * button that is already checked does not fire onCheckedChanged, which stops the call from
     * looping back here. Pages 0 and 1 get a light status bar in white; 2 and 3 go immersive.
     */
    public void selectTab(int postion) {
        mViewPager.setCurrentItem(postion, false);
        if (postion == 0) {
            StatusBarUtil.setMode(this, true, getResources().getColor(R.color.white));
            rg_group.check(rg_group.getChildAt(postion).getId());
        } else if (postion == 1) {
            StatusBarUtil.setMode(this, true, getResources().getColor(R.color.white));
            rg_group.check(rg_group.getChildAt(postion).getId());
        } else if (postion == 2) {
            StatusBarUtil.setImmersionMode(getActivity());
            rg_group.check(rg_group.getChildAt(postion + 1).getId());
        } else {
            StatusBarUtil.setImmersionMode(getActivity());
            rg_group.check(rg_group.getChildAt(postion + 2).getId());
        }
    }

    @Override
    public void onBackPressed() {
        long currentBackPressTime = System.currentTimeMillis();
        // Two presses within 2000 ms exit. A press at 10,000 stores the time, and one at 11,500
        // gives 1,500 < 2,000, so the activity closes; a second press at 12,500 would instead
        // restart the window.
        if (currentBackPressTime - lastBackPressTime < 2000) {
            super.onBackPressed();
        } else {
            //记录此返回键点击
            lastBackPressTime = currentBackPressTime;
            showToast("再按一次退出");
        }
    }


    @Override
    public void onWindowBeanLoaded(GetWindowBean getWindowBean) {

        // Only the first entry of a non-empty list is used; null data or an empty list shows
        // nothing.
        if (null != getWindowBean && null != getWindowBean.getData() && 0 < getWindowBean.getData().size()) {
            GetWindowBean.DataBean windowBean = getWindowBean.getData().get(0);
            Dialog dialog = new Dialog(MainActivity.this);

            View inflateView = View.inflate(MainActivity.this, R.layout.dialog_main_ad, null);
            dialog.setContentView(inflateView);
            ImageView iv_ad = inflateView.findViewById(R.id.iv_ad);
            ImageView iv_close = inflateView.findViewById(R.id.iv_close);
            RelativeLayout rl_bdlayout = inflateView.findViewById(R.id.rl_content);
            //广告图片点击
            iv_ad.setOnClickListener(v -> rl_bdlayout.performClick());
            rl_bdlayout.setOnClickListener((View v) -> {
                MobclickAgent.onEvent(getActivity(), "home_ad_click", windowBean.getJumpUrl());
                if (!TextUtils.isEmpty(windowBean.getJumpUrl())) {
                    if (!TextUtils.isEmpty(windowBean.getMiniprogramPath())) {
                        String url1 = windowBean.getJumpUrl();
                        // With prizes open, the user must be logged in, and the URL gets a type
                        // and the uid, or only the uid if it already has a type. With uid 7, "/p"
                        // becomes "/p?type=alpacakoreanword&uid=7", while "/p?type=x" becomes
                        // "/p?type=x&uid=7".
                        if (windowBean.getPrizeOpen() == 1) {
                            if (BaseApplication.checkLogin(getActivity())) {
                                if (!url1.contains("type=")) {
                                    url1 += (url1.contains("?") ? "&" : "?") + "type=alpacakoreanword&uid=" + AppDataHolder.UserInfo.uid;
                                } else {
                                    url1 += "&uid=" + AppDataHolder.UserInfo.uid;
                                }
                            } else {
                                // Returning here skips the dismiss at the end, so the dialog stays
                                // open for a guest.
                                return;
                            }
                        }
                        WebViewActivity.startWithMiniProgram(MainActivity.this, url1,
                                this.getResources().getString(R.string.app_name),
                                true, true, null, null, windowBean.getWx(), windowBean.getBtnText(), windowBean.getMiniprogramPath());
                    } else {
                        WebViewActivity.start(MainActivity.this, windowBean.getJumpUrl(),
                                this.getResources().getString(R.string.app_name),
                                true, true, null, null, windowBean.getWx(), windowBean.getBtnText());
                    }
                } else {
                    // With no jump URL, a mini-program path wins. Otherwise jump type 1 with a
                    // non-zero htmlId starts the subscription flow, and any other case only closes
                    // the dialog.
                    if (!TextUtils.isEmpty(windowBean.getMiniprogramPath())) {
                        MiniProgramLauncher.launch(windowBean.getMiniprogramPath());
                    } else {
                        if (windowBean.getJumpType() == 1 && windowBean.getHtmlId() != 0) {
                            //H5关注公众号
                            ApiUrls.WxConfig.htmlId = windowBean.getHtmlId();
                            WxShareUtil.oneSubscription(getActivity());
                        }
                    }
                }
                dialog.dismiss();
            });
            //关闭弹窗
            iv_close.setOnClickListener(v -> dialog.dismiss());
            // The dialog is shown only once the image is ready and only if the activity isn't
            // finishing; a load that never delivers a resource never shows it. The analytics value
            // "0" marks this popup source and "1" marks the new-user popup.
            Glide.with(MainActivity.this).load(windowBean.getImageUrl()).into(new CustomTarget() {
                @Override
                public void onResourceReady(Object resource, Transition transition) {
                    Drawable drawable = (Drawable) resource;
                    iv_ad.setImageDrawable(drawable);
                    MobclickAgent.onEvent(getActivity(), "Pop_window_advertisement", "0");
                    if (!isFinishing()) {
                        Window dialogWindow = dialog.getWindow();
                        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                        // -1 is MATCH_PARENT, so the dialog fills the window with no background or
                        // padding of its own.
                        lp.width = -1;
                        lp.height = -1;
                        dialogWindow.setBackgroundDrawable(null);
                        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                        dialogWindow.setAttributes(lp);
                        dialog.show();
                    }
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        }
    }

    @Override
    public void onNewWindowLoaded(GetNewWindowBean getNewWindowBean) {
        if (null != getNewWindowBean && null != getNewWindowBean.getData()) {
            GetNewWindowBean.DataBean windowBean = getNewWindowBean.getData();
            Dialog dialog = new Dialog(MainActivity.this);
            View inflateView = View.inflate(MainActivity.this, R.layout.dialog_main_ad, null);
            dialog.setContentView(inflateView);
            ImageView iv_ad = inflateView.findViewById(R.id.iv_ad);
            ImageView iv_close = inflateView.findViewById(R.id.iv_close);
            RelativeLayout rl_bdlayout = inflateView.findViewById(R.id.rl_content);
            //广告图片点击
            iv_ad.setOnClickListener(v -> rl_bdlayout.performClick());
            rl_bdlayout.setOnClickListener((View v) -> {
                MobclickAgent.onEvent(getActivity(), "home_ad_click", windowBean.getJumpUrl());
                // Unlike the other popup, jump type 1 with a non-zero htmlId takes priority over
                // the jump URL, and every other case opens the URL in the web view.
                if (windowBean.getJumpType() == 1 && windowBean.getHtmlId() != 0) {
                    //H5关注公众号
                    ApiUrls.WxConfig.htmlId = windowBean.getHtmlId();
                    WxShareUtil.oneSubscription(getActivity());
                } else {
                    WebViewActivity.start(MainActivity.this, windowBean.getJumpUrl(),
                            this.getResources().getString(R.string.app_name),
                            true, true, null, null, windowBean.getWx(), windowBean.getBtnText());
                }
                dialog.dismiss();
            });
            //关闭弹窗
            iv_close.setOnClickListener(v -> dialog.dismiss());
            Glide.with(MainActivity.this).load(windowBean.getImageUrl()).into(new CustomTarget() {
                @Override
                public void onResourceReady(Object resource, Transition transition) {
                    Drawable drawable = (Drawable) resource;
                    iv_ad.setImageDrawable(drawable);
                    MobclickAgent.onEvent(getActivity(), "Pop_window_advertisement", "1");
                    if (!isFinishing()) {
                        Window dialogWindow = dialog.getWindow();
                        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                        lp.width = -1;
                        lp.height = -1;
                        dialogWindow.setBackgroundDrawable(null);
                        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                        dialogWindow.setAttributes(lp);
                        dialog.show();
                    }
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        }
    }

    @Override
    public void onSubmitResult(BaseData baseData) {
        // Code 0 gets a fixed long toast telling the user to go back and continue the claim; any
        // other code shows the server's message.
        if (baseData.getCode() == 0) {
            Toast.makeText(MainActivity.this, "领取尚未完成，请返回微信点击消息继续操作", Toast.LENGTH_LONG).show();
        } else {
            showToast(baseData.getMsg());
        }
    }

    /**
     * 保存h5文档成功
     */
    @Override
    public void onSavePrefSuccess(BaseData baseData) {
        // Stored with putNotClear so it survives preference clears; once true, onResume stops
        // reading the clipboard for guests.
        SharedPreferenceUtil.putNotClear(getActivity(), "savaH5ByUUID", true);
    }

    @Override
    public void onShareInfoLoaded(ShareInfo shareInfo) {
        if (shareInfo != null && shareInfo.getData() != null) {
            ((MainPresenter) mPresenter).saveH5ByUuid(shareInfo.getData().getUuid(), shareInfo.getData().getType());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxTemplateSucces(WxTemplateEvent wxTemplateEvent) {
        // htmlId is whatever the last popup click stored in ApiUrls.WxConfig.htmlId.
        WxTemplateBody wxTemplateBody = new WxTemplateBody(wxTemplateEvent.getOpenId(), wxTemplateEvent.getTemplateId(), wxTemplateEvent.getScene(), ApiUrls.WxConfig.htmlId);
        ((MainPresenter) mPresenter).sendWxTemplate(wxTemplateBody);
    }

    /**
     * Reused by onPause to read the current day of month.
     */
    private Calendar calendar = Calendar.getInstance();

    @Override
    public void onPause() {
        super.onPause();
        calendar.setTime(new Date(System.currentTimeMillis()));
        // A change of day resets todayCount: with 14 stored and today the 15th, the count becomes
        // 0 and 15 is saved. The default 0 never equals a real day, so the first pause always
        // resets.
        if (calendar.get(Calendar.DAY_OF_MONTH) != (int) SharedPreferenceUtil.get(getActivity(),
                "LastNetGetTime", 0)) {
            AppDataHolder.UserInfo.todayCount = 0;
            SharedPreferenceUtil.put(getActivity(), "LastNetGetTime", calendar.get(Calendar.DAY_OF_MONTH));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //请求弹窗
        if (BaseApplication.isLogin() && System.currentTimeMillis() <= AppDataHolder.UserInfo.creatTime + 10000) {
            MobclickAgent.onEvent(this, "new_Popup_window");
            ((MainPresenter) mPresenter).getNewWindow(1);
        }
        boolean savaH5ByUUID = (boolean) SharedPreferenceUtil.getNotClear(getActivity(), "savaH5ByUUID", false);
        // Guests who have not yet saved an h5 document check the clipboard one second after each
        // resume.
        if (!MyApplication.isLogin()) {
            //若已保存h5文档，则无需再进行复制
            if (!savaH5ByUUID) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //游客模式下读取剪切板
                        ClipboardUtil.getClipboardText(getActivity(), s -> {
                            // Clipboard text that starts with "alpaca_start=" holds StartParams
                            // JSON once the prefix is removed, and its uuid and type are saved
                            // through the presenter.
                            if (!TextUtils.isEmpty(s) && s.startsWith("alpaca_start=")) {
                                StartParams startParams = GsonUtil.fromJson(s.replace("alpaca_start=", ""), StartParams.class);
                                if (mPresenter != null) {
                                    ((MainPresenter) mPresenter).saveH5ByUuid(startParams.getUuid(), startParams.getType());
                                }
                            } else {
                                // Otherwise a device key is built from the device id, the OS
                                // release and half the screen size. A 1080 by 2340 screen on
                                // release 10 gives "<id>-10-540-1170".
                                String aid = DeviceIdUtil.getDeviceId() + "-" + Build.VERSION.RELEASE + "-" + ScreenUtil.getScreenWidth(getActivity()) / 2 + "-" + ScreenUtil.getScreenHeight(getActivity()) / 2;
                                if (mPresenter != null) {
                                    ((MainPresenter) mPresenter).matchDevice(aid);
                                }
                            }
                        });

                    }
                }, 1 * 1000);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeOnlineStatus(OnlineStatusEvent onlineStatusEvent) {
        // Same display rule as initView, rerun whenever the online status changes.
        int isOnline = getOnlineStatus();
        if (isOnline == 1) {
            //在线课堂
            onlineLl.setVisibility(View.VISIBLE);
            rbCourse.setVisibility(View.GONE);
            ImageLoader.getInstance(getActivity()).load(onlineIv, "http://media.example/image/activity/20200518/696b145b0d8d43768b8de1e74499c028.gif");

        } else {
            onlineLl.setVisibility(View.GONE);
            rbCourse.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DataRefresher.getInstance(getActivity()).release();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void firstBack(LoginEvent loginEvent) {
        // SaveUserOpen acts as a one-time flag: 1 reports action type 1 and moves the flag to 2,
        // so later LoginEvents report nothing; 0 or 2 do nothing.
        int saveUserOpen = (int) SharedPreferenceUtil.getNotClear(getActivity(), "SaveUserOpen", 0);
        if (saveUserOpen == 1) {
            ((MainPresenter) mPresenter).reportAction(new ActionType(1));
            SharedPreferenceUtil.putNotClear(getActivity(), "SaveUserOpen", 2);
        }
    }

    /**
     * Relays player state broadcasts to EventBus subscribers.
     */
    class MusicReceiver extends BroadcastReceiver {

        private MusicReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(PlayerConstants.ACTION_PLAY_STATE)) {
                MusicInfo musicInfo = new MusicInfo();
                // Missing extras default to -1, which matches no case below.
                int mPalyState = intent.getIntExtra("PLAY_STATE_NAME", -1);
                int mPlayMusicIndex = intent.getIntExtra("PLAY_MUSIC_INDEX", -1);
                // Track info comes from a "music" bundle nested in the intent; without it, the
                // empty MusicInfo created above stays.
                Bundle bundle = intent.getBundleExtra("music");
                if (bundle != null) {
                    musicInfo = bundle.getParcelable("music");
                }
                //音乐播放的状态
                switch (mPalyState) {
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        EventBus.getDefault().post(new PlayStateEvent(true));
                        break;
                    case 3:
                        EventBus.getDefault().post(new PlayStateEvent(false));
                        break;
                    case 4:
                        break;
                }
            }
        }
    }
}
