package com.raltavio.client.module;

import unnamed.JsonName;

/**
 * Response bean whose payload sits under the "data" key. The code and message come from BaseData.
 */
public class FestivalAdBean extends BaseData {

    @JsonName(value = "data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * getters return null for absent string keys and 0 for an absent prizeOpen.
     */
    public static class DataBean {
        @JsonName(value = "button")
        private String button;
        @JsonName(value = "prizeOpen")
        private int prizeOpen;
        @JsonName(value = "prizeImage")
        private String prizeImage;
        @JsonName(value = "jumpUrl")
        private String jumpUrl;
        @JsonName(value = "miniprogramPath")
        private String miniprogramPath;

        public String getButton() {
            return button;
        }

        public void setButton(String button) {
            this.button = button;
        }

        public int getPrizeOpen() {
            return prizeOpen;
        }

        public void setPrizeOpen(int prizeOpen) {
            this.prizeOpen = prizeOpen;
        }

        public String getPrizeImage() {
            return prizeImage;
        }

        public void setPrizeImage(String prizeImage) {
            this.prizeImage = prizeImage;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public String getMiniprogramPath() {
            return miniprogramPath;
        }

        public void setMiniprogramPath(String miniprogramPath) {
            this.miniprogramPath = miniprogramPath;
        }
    }
}
