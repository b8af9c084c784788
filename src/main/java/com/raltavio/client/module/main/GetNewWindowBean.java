/*
 * Carries the new-user popup as one data object whose fields are read-only after parsing: the
 * picture, where its button leads and the button's label.
 */
package com.raltavio.client.module.main;

import com.raltavio.client.module.BaseData;

/**
 * The popup a new user sees right after the first login.
 */
public class GetNewWindowBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String imageUrl;
        private String jumpUrl;
        private String wx;
        private String btnText;
        /**
         * jumpType and htmlId are int codes that this bean passes on without reading; an absent
         * key reads as 0.
         */
        private int jumpType;
        private int htmlId;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getWx() {
            return wx;
        }

        public String getBtnText() {
            return btnText;
        }

        public int getJumpType() {
            return jumpType;
        }

        public int getHtmlId() {
            return htmlId;
        }
    }
}
