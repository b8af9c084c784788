package unnamed;

import android.os.Environment;

import com.client.ytkorean.library_base.base.BaseApplication;

import java.io.File;

/**
 * Static configuration: the backend address, the pages it serves, share constants, download
 * locations, and the user's settings held in memory.
 */
public class ApiUrls {

    /** System property that sets the backend address. */
    public static final String BASE_URL_PROPERTY = "api.base.url";
    /** Backend address when the property is not set: the stand-in on this machine. */
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8089/";

    /**
     * The backend address, always ending in "/": the "api.base.url" system property when set,
     * else {@link #DEFAULT_BASE_URL}. Read on every call, so a changed setting takes effect at
     * once.
     */
    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (url == null || url.trim().isEmpty()) {
            url = DEFAULT_BASE_URL;
        }
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }

    /** A page the backend serves, by name: getBaseUrl() + "page/&lt;name&gt;.html". */
    public static String page(String name) {
        return getBaseUrl() + "page/" + name + ".html";
    }

    // Pages, fixed when this class is first used.
    public static final String USER_AGREEMENT = page("agreement");
    public static final String PRIVACY_POLICY = page("privacy");
    public static final String PRACTICE_DETAIL = page("practice_detail");
    public static final String defaultShareUrl = page("share");

    // Share constants (QQ share bundle).
    public static final String shareImageUrl = getBaseUrl() + "page/share_image.png";
    public static final String shareArkInfo = "{\"app\":\"com.tencent.structmsg\",\"view\":\"news\"}";

    /** File name of a downloaded app update. */
    public static final String APK_NAME = "update.apk";

    /**
     * Directory for downloads, ending in "/": the app's external download directory, else its
     * files directory, else the external storage. Created when missing.
     */
    public static String getDownloadPath() {
        File dir = null;
        BaseApplication app = BaseApplication.getInstance();
        if (app != null) {
            dir = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (dir == null) {
                dir = new File(app.getFilesDir(), "download");
            }
        }
        if (dir == null) {
            dir = new File(Environment.getExternalStorageDirectory(), "download");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * The user's settings in memory. InitActivity reads them from preferences at start,
     * WordSettingActivity and the word radio write them back.
     */
    public static class Settings {
        /** Play the word's audio when a word page is shown ("wordAutoPlay"). */
        public static boolean wordAutoPlay = true;
        /** Play the right/wrong sound on answering ("questionSound"). */
        public static boolean questionSound = true;
        /** Go on to the next question after a right answer ("questionRight"). */
        public static boolean questionRight = false;
        /** Show the translation at once; otherwise it stays covered until tapped ("transShow"). */
        public static boolean transShow = true;
        /** Word radio: play on through the list ("radio_auto_play"). */
        public static boolean autoPlay = true;
        /** Word radio: loop setting ("radio_loop_time"). */
        public static int loopTime;
        /** Word radio: interval setting in seconds ("radio_interval_time"). */
        public static int intervalTime;
    }

    /** The festival activity configuration loaded at start. */
    public static class AppConfigData {
        public static String prizeImage;
        public static String jumpUrl;
        public static String miniprogramPath;
        public static int prizeOpen;
        public static String button;
    }

    /** WeChat template message configuration. */
    public static class WxConfig {
        public static int htmlId;
    }
}
