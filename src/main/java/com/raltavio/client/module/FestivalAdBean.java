/*
 * Models a reply whose JSON object under "data" Gson fills into DataBean, while the other reply
 * fields come from BaseData. DataBean carries a button string, an int prizeOpen, a prize image, a
 * jump URL and a miniprogram path as plain values, with no checks or defaults.
 */
package com.raltavio.client.module;

import com.google.gson.annotations.SerializedName;

public class FestivalAdBean extends BaseData {

    /**
     * Stays null when the reply has no data key, so callers must check it before reading DataBean
     * fields.
     */
    @SerializedName(value = "data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName(value = "button")
        private String button;
        /**
         * An int, not a boolean, so an absent key reads as 0 and any other number passes through
         * unchanged.
         */
        @SerializedName(value = "prizeOpen")
        private int prizeOpen;
        @SerializedName(value = "prizeImage")
        private String prizeImage;
        @SerializedName(value = "jumpUrl")
        private String jumpUrl;
        @SerializedName(value = "miniprogramPath")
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
