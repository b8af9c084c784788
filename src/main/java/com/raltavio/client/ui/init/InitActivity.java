/*
 * Runs the launch screen: once the presenter reports settings loaded, it restores saved
 * preferences, fires the startup requests and copies each response into static holders such as
 * AppDataHolder and ApiUrls. A version check either moves on at once or shows an update popup and
 * blocks navigation through isForcedUpdate. Download, permission and timeout events all pass
 * through handleMessage, which shows progress, asks for storage permission or calls navigateNext.
 * navigateNext chooses between the permission popup, the splash screen, the welfare route and the
 * main screen.
 */
package com.raltavio.client.ui.init;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.raltavio.client.R;
import com.raltavio.client.base.activity.BaseActivity;
import com.raltavio.client.common.MyApplication;
import com.raltavio.client.module.ActionType;
import com.raltavio.client.module.AppConfig;
import com.raltavio.client.module.CheckVersionData;
import com.raltavio.client.module.FestivalAdBean;
import com.raltavio.client.module.user.UserDetailBean;
import com.raltavio.client.ui.main.MainActivity;
import com.raltavio.client.ui.splash.SplashActivity;
import com.raltavio.client.utils.AppUtils;
import com.raltavio.client.utils.DownloadUtil;
import com.raltavio.client.utils.MemoryInfoUtil;
import com.raltavio.client.utils.SharedPreferenceUtil;
import com.raltavio.client.utils.ShowPopWinowUtil;
import com.raltavio.client.utils.SystemUtil;
import com.raltavio.client.utils.UserInfoUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.io.File;
import java.util.Map;

import unnamed.ApiUrls;
import unnamed.AppDataHolder;
import unnamed.BasePresenter2;
import unnamed.ConfigManager;
import unnamed.DataCache;
import unnamed.DownloadCallback;
import unnamed.InitContract;
import unnamed.InitPresenter;
import unnamed.JsonUtils;
import unnamed.LanguageUtils;
import unnamed.OnlineInfo;
import unnamed.PermissionUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.WinTypeConfig;

public class InitActivity extends BaseActivity implements InitContract.View {
    @BindView(R.id.iv_welcome)
    ImageView ivWelcome;

    /**
     * Shown together with tvSb only while an update download is running; both are hidden again by
     * message 191028.
     */
    @BindView(R.id.mDownload)
    ProgressBar sbDownload;
    @BindView(R.id.tv_sb)
    TextView tvSb;

    private PopupWindow versionPopup;
    /**
     * Set by onVersionChecked and read later by startDownload, so a download needs a successful
     * version response first.
     */
    private String downloadUrl;
    /**
     * Stops message 191028 from navigating while an update popup is pending; it is cleared on a
     * version-check error or a failed download.
     */
    boolean isForcedUpdate = false;
    /**
     * Redirects both navigateNext branches to the welfare route instead of the splash or main
     * screen.
     */
    private boolean fromInformationLink;

    @Override
    public int getLayoutId() {
        return R.layout.activity_init;
    }

    protected InitPresenter createPresenter() {
        return new InitPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        if (uri != null) {
            // Any launch URI whose path contains "information" counts, wherever that word appears
            // in the path.
            if (uri.getPath().contains("information")) {
                fromInformationLink = true;
            }
        }
    }

    @Override
    public void onSettingsLoaded() {
        if (handler != null) {
            // This delayed message is a fallback: after 4000 ms it hides the progress views and
            // navigates unless a forced update is pending.
            handler.sendEmptyMessageDelayed(191028, 4000);
        }

        MobclickAgent.onEvent(getContext(), "phomeInfo", MemoryInfoUtil.getMemoryInfoStr());
        MobclickAgent.onEvent(getContext(), "DeviceInfo", SystemUtil.getDeviceInfo());
        // Stored values win; the defaults only apply on first run (pronModel 1; wordAutoPlay,
        // questionSound and transShow true; questionRight false).
        AppDataHolder.UserInfo.pronModel = (int) SharedPreferenceUtil.get(getContext(), "UserPronModel", 1);

        // 读取本地保存的设置项
        ApiUrls.Settings.wordAutoPlay = (boolean) SharedPreferenceUtil.get(getContext(), "wordAutoPlay", true);
        ApiUrls.Settings.questionSound = (boolean) SharedPreferenceUtil.get(getContext(), "questionSound", true);
        ApiUrls.Settings.questionRight = (boolean) SharedPreferenceUtil.get(getContext(), "questionRight", false);
        ApiUrls.Settings.transShow = (boolean) SharedPreferenceUtil.get(getContext(), "transShow", true);
    }

    @Override
    public void initUserData() {
        // The user detail is fetched only with a login, while the four requests below run on every
        // launch.
        if (BaseApplication.isLogin()) {
            ((InitPresenter) presenter).loadUserDetail();
        }
        // 首次打开时上报一次
        if ((int) SharedPreferenceUtil.getNotClear(getContext(), "SaveUserOpen", 0) == 0) {
            ((InitPresenter) presenter).postAction(new ActionType(0));
            SharedPreferenceUtil.putNotClear(getContext(), "SaveUserOpen", 1);
        }

        ((InitPresenter) presenter).loadAppConfig();
        ((InitPresenter) presenter).checkVersion();
        ((InitPresenter) presenter).loadOnlineInfo();
        ((InitPresenter) presenter).loadFestivalAd();
    }

    @Override
    public void onUserDetailLoaded(UserDetailBean userDetailBean) {
        // Persists the profile first so that AppDataHolder.UserInfo.uid is available for the push
        // alias built just below.
        UserInfoUtils.saveUserInfos(this, userDetailBean.getData().getNickName(), userDetailBean.getData().getIcon(),
                userDetailBean.getData().getUid(), userDetailBean.getData().getLexicon(),
                userDetailBean.getData().getIsClock(), userDetailBean.getData().getCreateTime());
        // The alias prefix depends on the app language, e.g. a Korean build with uid 42 registers
        // "userid_koreanword_42" with type "WEIXIN".
        String alias = LanguageUtils.isKorean() ? "userid_koreanword_" : "userid_japanword_";
        PushAgent.getInstance(this).addAlias(alias + AppDataHolder.UserInfo.uid, "WEIXIN", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {
                if (b) {
                    Log.i(TAG, "onMessage: " + s);
                } else {
                    Log.i(TAG, "onMessage: " + s);
                }
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void onAppConfigLoaded(AppConfig appConfig) {
        // Each config section is applied only if present, so a missing section leaves the earlier
        // static and stored values unchanged.
        if (appConfig != null && appConfig.getData() != null) {
            if (appConfig.getData().getUserExtend() != null) {
                AppDataHolder.ConfigInfo.isGet = appConfig.getData().getUserExtend().getIsGet();
            }
            if (appConfig.getData().getUserLogin() != null) {
                AppDataHolder.ConfigInfo.isLogin = appConfig.getData().getUserLogin().getIsLogin();
            }
            if (appConfig.getData().getClockWeixin() != null) {
                AppDataHolder.ConfigInfo.weixin = appConfig.getData().getClockWeixin().getWeixin();
                AppDataHolder.ConfigInfo.officialAccount = appConfig.getData().getClockWeixin().getOfficialAccount();
                SharedPreferenceUtil.put(this, "APPCONFIG_REVIEW_WX", AppDataHolder.ConfigInfo.weixin);
                SharedPreferenceUtil.put(this, "APPCONFIG_REVIEW_WX_PUB", AppDataHolder.ConfigInfo.officialAccount);
            }
            if (appConfig.getData().getDownload() != null) {
                AppDataHolder.ConfigInfo.downloadUrl = appConfig.getData().getDownload().getUrl();
                AppDataHolder.ConfigInfo.downloadIconUrl = appConfig.getData().getDownload().getTestOverIconUrl();
                SharedPreferenceUtil.put(this, "APPCONFIG_DOWNLOAD_ICON", AppDataHolder.ConfigInfo.downloadIconUrl);
            }
            // Non-empty window settings are serialised to JSON, kept in memory and in preferences,
            // then the "winType1" entry fills the window title and content.
            Map<String, WinTypeConfig.WinTypeItem.WinTypeDetail> map = appConfig.getData().getWxConfig();
            if (map != null && map.size() > 0) {
                AppDataHolder.ConfigInfo.allWindow = JsonUtils.toJson(map);
                SharedPreferenceUtil.put(this, "APPCONFIG_ALLWINDOW", AppDataHolder.ConfigInfo.allWindow);
                WinTypeConfig.WinTypeItem.WinTypeDetail detail = ConfigManager.getWinType("winType1");
                AppDataHolder.ConfigInfo.winTypeContent = detail.getContent();
                AppDataHolder.ConfigInfo.winTypeTitle = detail.getTitle();
            }


            if (appConfig.getData().getCourseSeduce() != null) {
                AppDataHolder.ConfigInfo.windowText = appConfig.getData().getCourseSeduce().getWindowText();
                AppDataHolder.ConfigInfo.wxCode = appConfig.getData().getCourseSeduce().getWxCode();
                SharedPreferenceUtil.put(this, "APPCONFIG_DCOURSE_SEDUCE_WX", AppDataHolder.ConfigInfo.wxCode);
                SharedPreferenceUtil.put(this, "APPCONFIG_DCOURSE_SEDUCE_TEXT", AppDataHolder.ConfigInfo.windowText);
            }

        }
    }

    @Override
    public void onVersionChecked(CheckVersionData checkVersionData) {
        // When any of data, data or appVersion is missing, only a toast is shown, so this method
        // does not navigate.
        if (checkVersionData != null && checkVersionData.getData() != null && checkVersionData.getData().getAppVersion() != null) {
            downloadUrl = checkVersionData.getData().getAppVersion().getUrl();
            String appContent = "";
            if (checkVersionData.getData().getAppVersion().getDecription() != null) {
                appContent = checkVersionData.getData().getAppVersion().getDecription();
            }
            // getNeedUpate 1 shows the update popup for getForcibly 1 or 2, differing only in the
            // boolean passed; any other getForcibly value neither shows a popup nor navigates
            // here.
            if (checkVersionData.getData().getNeedUpate() == 1) {
                if (checkVersionData.getData().getAppVersion().getForcibly() == 1) {
                    isForcedUpdate = true;
                    if (!this.isFinishing()) {
                        versionPopup = ShowPopWinowUtil.ShowVersionUpdate(this, ivWelcome, appContent, true);
                    }

                } else if (checkVersionData.getData().getAppVersion().getForcibly() == 2) {
                    isForcedUpdate = true;
                    if (!this.isFinishing()) {
                        versionPopup = ShowPopWinowUtil.ShowVersionUpdate(this, ivWelcome, appContent, false);
                    }
                }
            } else {
                isForcedUpdate = false;
                if (!this.isFinishing()) {
                    navigateNext();
                }
            }
        } else {
            showToast("请求失败，请稍后重试");

        }

    }

    @Override
    public void onVersionCheckError(String msg) {
        // Clearing the flag lets the 4000 ms fallback message continue navigation after a failed
        // check.
        isForcedUpdate = false;
    }

    @Override
    public void onMessageIgnored(String msg) {

    }

    @Override
    public void onUserOnlineLoaded(OnlineInfo onlineInfo) {
        DataCache.put(getContext(), "USER_ONLINE", JsonUtils.toJson(onlineInfo));
        // The state is computed from the current time, e.g. start 100, end 200: now 250 gives 2,
        // now 150 gives 1, now 50 gives 0.
        if (System.currentTimeMillis() > onlineInfo.getState().getEndTime()) {
            onlineInfo.getState().setState(2);
        } else if (System.currentTimeMillis() > onlineInfo.getState().getStartTime()) {
            onlineInfo.getState().setState(1);
        } else {
            onlineInfo.getState().setState(0);
        }
        AppDataHolder.UserInfo.onlineInfo = onlineInfo;
    }

    @Override
    public void onFestivalAdLoaded(FestivalAdBean festivalAdBean) {
        ApiUrls.AppConfigData.prizeImage = festivalAdBean.getData().getPrizeImage();
        ApiUrls.AppConfigData.jumpUrl = festivalAdBean.getData().getJumpUrl();
        // A URL with no "type=" gains the type and an empty uid, e.g. "/p" becomes
        // "/p?type=alpacakoreanword&uid=" and "/p?a=1" uses "&"; a URL that already has "type="
        // gets only "&uid=".
        if (ApiUrls.AppConfigData.jumpUrl != null && !ApiUrls.AppConfigData.jumpUrl.contains("type=")) {
            ApiUrls.AppConfigData.jumpUrl = festivalAdBean.getData().getJumpUrl()
                    + (ApiUrls.AppConfigData.jumpUrl.contains("?") ? "&" : "?") + "type=alpacakoreanword&uid=";
        } else if (ApiUrls.AppConfigData.jumpUrl != null) {
            ApiUrls.AppConfigData.jumpUrl = festivalAdBean.getData().getJumpUrl() + "&uid=";
        }
        ApiUrls.AppConfigData.miniprogramPath = festivalAdBean.getData().getMiniprogramPath();
        ApiUrls.AppConfigData.prizeOpen = festivalAdBean.getData().getPrizeOpen();
        ApiUrls.AppConfigData.button = festivalAdBean.getData().getButton();
    }

    /**
     * Needs USERPERMISS_VERSION equal to 1, else it shows the permission popup and goes nowhere;
     * e.g. 1 with SPLASH_VERSION 0 and no link opens SplashActivity.
     */
    private void navigateNext() {
        if ((int) SharedPreferenceUtil.get(this, "USERPERMISS_VERSION", 0) == 1) {
            if ((int) SharedPreferenceUtil.get(this, "SPLASH_VERSION", 0) < 1) {
                if (fromInformationLink) {
                    // finish is called only after the route navigation, while the openActivity
                    // branches leave finishing to that helper.
                    ARouter.getInstance().build("/Welfare/Receive").navigation();
                    finish();
                } else {
                    openActivity(SplashActivity.class);
                }
            } else if (fromInformationLink) {
                ARouter.getInstance().build("/Welfare/Receive").navigation();
                finish();
            } else {
                openActivity(MainActivity.class);
            }
        } else {
            ShowPopWinowUtil.showUserPermisstion(getContext(), ivWelcome);
        }
    }

    /**
     * Writes to ApiUrls.getDownloadPath() plus APK_NAME from downloadUrl, so it must run after
     * onVersionChecked has set the URL.
     */
    private void startDownload() {
        sbDownload.setVisibility(View.VISIBLE);
        tvSb.setVisibility(View.VISIBLE);
        DownloadUtil.download(downloadUrl, ApiUrls.getDownloadPath() + ApiUrls.APK_NAME, new DownloadCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int progress) {
                if (handler != null) {
                    // The integer progress is boxed into msg.obj, and case 191031 unboxes it, so
                    // views are updated from the handler and not from this callback.
                    Message.obtain(handler, 191031, progress).sendToTarget();
                }

            }

            @Override
            public void onSuccess(String path) {
                // The app exits right after the installer is started, so the launch flow does not
                // continue.
                AppUtils.installationApk(InitActivity.this, new File(path));
                exitApp();
            }

            @Override
            public void onFailure(String error) {
                // Clears the flag before sending 191028 so that message hides the progress views
                // and continues navigation.
                isForcedUpdate = false;
                if (handler != null) {
                    handler.sendEmptyMessage(191028);
                }
                showToast("更新下载失败");
            }
        });
    }


    @Override
    public void handleMessage(Message msg) {
        // Lets the base activity handle its own messages before the codes below are matched;
        // unmatched codes do nothing here.
        super.handleMessage(msg);
        switch (msg.what) {
            case 191028: // 隐藏下载进度，非强制更新时继续跳转
                sbDownload.setVisibility(View.INVISIBLE);
                tvSb.setVisibility(View.INVISIBLE);
                if (!isForcedUpdate && !this.isFinishing()) {
                    navigateNext();
                }
                break;
            case 191029:
                navigateNext();
                break;
            case 191030:
                // Both outcomes are method references below: grant dismisses the popup and
                // downloads, denial records the refusal and shows a toast.
                PermissionUtils.requestPermissions(this, () -> onStoragePermissionGranted(), () -> onStoragePermissionDenied(), new String[]{Manifest
                        .permission.WRITE_EXTERNAL_STORAGE});
                break;
            case 191031:
                int progress = (int) msg.obj;
                sbDownload.setVisibility(View.VISIBLE);
                tvSb.setVisibility(View.VISIBLE);
                // Progress is drawn on the secondary bar, and the label shows the same integer as
                // a percentage.
                sbDownload.setSecondaryProgress(progress);
                tvSb.setText("正在下载中.....已下载 : " + progress + "%");
                break;
            case 191032: // 不同意隐私政策时的确认弹窗
                // Only the "退出" button has an action, exitApp; the other button just closes the
                // popup.
                ShowPopWinowUtil.showAlrtPopup(getContext(), tvSb, "我们非常重视对您个人信息的保护，承诺严格按照《隐私政策》保护您的个人信息。如果您不同意该政策，很遗憾我们将无法为您提供服务。", "再想想", "退出", () -> exitApp());
                break;
        }
    }

    private static void exitApp() {
        MyApplication.getInstance().exitApp();
    }

    private void onStoragePermissionGranted() {
        // The popup is dismissed before the download starts so the progress bar and label are
        // visible.
        if (versionPopup != null && versionPopup.isShowing()) {
            versionPopup.dismiss();
        }
        startDownload();
    }

    private void onStoragePermissionDenied() {
        // The refusal is stored under the permission string itself as key, with value true.
        SharedPreferenceUtil.put(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        showToast("内存卡存储权限被拒绝，该功能无法正常使用");
    }

    @Override
    public BasePresenter2 getBasePresenter() {
        // A new InitPresenter is built on every call rather than reusing the presenter field.
        return createPresenter();
    }


}
