/*
 * Holds the server's configuration answer: the outer object adds one data section to BaseData's
 * code and message, and each nested bean groups one part of that section. The beans only expose
 * getters, so their values come from parsing the answer, and any section the answer leaves out
 * stays null.
 */
package com.raltavio.client.module;

import java.util.Map;

import unnamed.WinTypeConfig;

/**
 * The app's configuration from the server: welfare and login switches, the WeChat accounts, the
 * download page, the popup texts by window type and the course invitation.
 */
public class AppConfig extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each getter returns null when the answer lacked that section, so callers check before
     * reading a nested value.
     */
    public static class DataBean {
        private UserExtendBean userExtend;
        private UserLoginBean userLogin;
        private ClockWeixinBean clockWeixin;
        private DownloadBean download;
        /**
         * Keys are strings, so a window type held as a number has to be turned into text before a
         * lookup.
         */
        private Map<String, WinTypeConfig.WinTypeItem.WinTypeDetail> wxConfig;
        private CourseSeduceBean courseSeduce;

        public UserExtendBean getUserExtend() {
            return userExtend;
        }

        public UserLoginBean getUserLogin() {
            return userLogin;
        }

        public ClockWeixinBean getClockWeixin() {
            return clockWeixin;
        }

        public DownloadBean getDownload() {
            return download;
        }

        public Map<String, WinTypeConfig.WinTypeItem.WinTypeDetail> getWxConfig() {
            return wxConfig;
        }

        public CourseSeduceBean getCourseSeduce() {
            return courseSeduce;
        }
    }

    public static class UserExtendBean {
        /** "0" while the new-user welfare has not been received. */
        private String isGet;

        public String getIsGet() {
            return isGet;
        }
    }

    public static class UserLoginBean {
        /**
         * A string flag, like isGet, so it is compared as text, not as a number.
         */
        private String isLogin;

        public String getIsLogin() {
            return isLogin;
        }
    }

    public static class ClockWeixinBean {
        private String weixin;
        private String officialAccount;

        public String getWeixin() {
            return weixin;
        }

        public String getOfficialAccount() {
            return officialAccount;
        }
    }

    /**
     * Two urls, the download page and an icon; either may be null.
     */
    public static class DownloadBean {
        private String url;
        private String testOverIconUrl;

        public String getUrl() {
            return url;
        }

        public String getTestOverIconUrl() {
            return testOverIconUrl;
        }
    }

    public static class CourseSeduceBean {
        private String windowText;
        private String wxCode;

        public String getWindowText() {
            return windowText;
        }

        public String getWxCode() {
            return wxCode;
        }
    }
}
