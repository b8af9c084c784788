package com.raltavio.client.common;

import com.alibaba.android.arouter.launcher.ARouter;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.raltavio.client.utils.UserInfoUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.AppDataHolder;

/**
 * The app's application class. The login state (token, isLogin(), checkLogin()) and the
 * instance are BaseApplication's; this adds the WeChat API, the share flag, and restores the
 * stored user at start.
 */
public class MyApplication extends BaseApplication {

    /** WeChat app id; set the real one for a release build. */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    public static IWXAPI wxApi;
    /** When set, share sheets leave out the open-in-browser option. */
    public static boolean hideNetShare;

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            ARouter.init(this);
        } catch (RuntimeException e) {
            // Routes unavailable: navigation calls then do nothing.
        }
        try {
            wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
            wxApi.registerApp(WX_APP_ID);
        } catch (RuntimeException e) {
            wxApi = null;
        }
        UserInfoUtils.getUserInfos(this);
    }

    /** Logout: besides the token and preferences, forgets the user held in memory. */
    @Override
    public void clearSession() {
        super.clearSession();
        AppDataHolder.UserInfo.uid = "";
        AppDataHolder.UserInfo.nickName = "";
        AppDataHolder.UserInfo.icon = "";
        AppDataHolder.UserInfo.sex = 0;
        AppDataHolder.UserInfo.isClock = 0;
        AppDataHolder.UserInfo.creatTime = 0;
        AppDataHolder.UserInfo.vipType = 0;
        AppDataHolder.UserInfo.studyStatus = 0;
        AppDataHolder.UserInfo.todayCount = 0;
        AppDataHolder.UserInfo.lexicon = null;
        AppDataHolder.UserInfo.collectLexicon = null;
        AppDataHolder.UserInfo.radioLexicon = null;
    }
}
