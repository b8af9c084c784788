package unnamed;

import com.client.ytkorean.library_base.module.lexicon.LexiconInfoBean;

/**
 * The app's in-memory state. Each value is one static field, whichever screen writes or reads it:
 * the signed-in user and the lexicons in use live in {@link UserInfo}, the app configuration sent
 * by the backend at start in {@link ConfigInfo}.
 */
public class AppDataHolder {

    private static final AppDataHolder INSTANCE = new AppDataHolder();
    private final UserInfo userInfo = new UserInfo();

    public static AppDataHolder getInstance() {
        return INSTANCE;
    }

    /**
     * The fields of UserInfo are static; this only gives callers that go through the instance
     * the same values.
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * The signed-in user (filled from the user detail at start and at login, emptied at logout)
     * and the lexicons the user works with.
     */
    public static class UserInfo {
        public static String uid = "";
        public static String nickName = "";
        public static String icon = "";
        public static int sex;
        public static int isClock;
        /** Account creation time, epoch milliseconds. */
        public static long creatTime;
        public static int vipType;
        /** 1 once the user has finished a study group today. */
        public static int studyStatus;
        public static int todayCount;
        /** Pronunciation model chosen by the user (stored as "UserPronModel"). */
        public static int pronModel = 1;
        /** The study lexicon (the one chosen in ChooseLexiconActivity). */
        public static LexiconInfoBean.DataBean.LexiconListBean lexicon;
        /** The lexicon shown in the word collection (stored as "LastCollectLexicon"). */
        public static LexiconInfoBean.DataBean.LexiconListBean collectLexicon;
        /** The lexicon the word radio plays (stored as "LastRadioLexicon"). */
        public static LexiconInfoBean.DataBean.LexiconListBean radioLexicon;
        /** The online (live) class state loaded at start. */
        public static OnlineInfo onlineInfo;
    }

    /**
     * App configuration loaded at start (InitActivity.onAppConfigLoaded).
     */
    public static class ConfigInfo {
        /** "0" while the new-user welfare has not been received. */
        public static String isGet;
        public static String isLogin;
        /** Teacher's WeChat account. */
        public static String weixin;
        public static String officialAccount;
        public static String downloadUrl;
        public static String downloadIconUrl;
        public static String allWindow;
        public static String winTypeContent;
        public static String winTypeTitle;
        public static String windowText;
        public static String wxCode;
    }

    public static class Data {
        public static String url;
    }
}
