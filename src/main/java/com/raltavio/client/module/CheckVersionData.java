package com.raltavio.client.module;

/**
 * Answer of the version check: whether this version needs an update (needUpate 1) and the latest
 * version's download url, description and how it is forced (forcibly 1 forced, 2 optional).
 */
public class CheckVersionData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int needUpate;
        private AppVersionBean appVersion;

        public int getNeedUpate() {
            return needUpate;
        }

        public AppVersionBean getAppVersion() {
            return appVersion;
        }
    }

    public static class AppVersionBean {
        private String version;
        private String url;
        private String decription;
        private int forcibly;

        public String getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }

        public String getDecription() {
            return decription;
        }

        public int getForcibly() {
            return forcibly;
        }
    }
}
