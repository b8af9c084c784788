/*
 * Holds the main screen's popup ads as a list of data objects. Each has an id, a picture, its jump
 * targets, a button label and int codes, all read-only after parsing.
 */
package com.raltavio.client.module.main;

import com.raltavio.client.module.BaseData;

import java.util.List;

/**
 * The main screen's popup ads; the screen shows the first one.
 */
public class GetWindowBean extends BaseData {
    private List<DataBean> data;

    /**
     * May be null when the response had no data, and may be empty. Check both before taking the
     * first entry, because get(0) on an empty list throws.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String imageUrl;
        private String jumpUrl;
        private String miniprogramPath;
        /**
         * The same int fields as the new-user popup, plus prizeOpen; the bean interprets none of
         * them, and an absent key reads as 0.
         */
        private int prizeOpen;
        private String wx;
        private String btnText;
        private int jumpType;
        private int htmlId;

        public int getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getMiniprogramPath() {
            return miniprogramPath;
        }

        public int getPrizeOpen() {
            return prizeOpen;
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
