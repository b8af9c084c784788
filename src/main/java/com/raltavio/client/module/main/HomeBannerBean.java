/*
 * Maps the home banner's response into a data object that holds the list of carousel figures. Each
 * figure carries its picture, its target in dynamicData, the adType that decides how the target
 * opens, a login flag, and the popup-style fields also found in the window beans. Unlike those
 * beans, every figure field has a setter, so figures can be built or edited in code as well as
 * read from JSON.
 */
package com.raltavio.client.module.main;

import com.raltavio.client.module.BaseData;

import java.util.List;

/**
 * Home banner: the carousel figures with where each one leads.
 */
public class HomeBannerBean extends BaseData {

    /**
     * Null until set or filled, so callers must check it before reaching the figure list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<CarouselFigureListBean> carouselFigureList;

        /**
         * Null when the key is missing. The getter returns the list itself, so changes to it
         * change the bean.
         */
        public List<CarouselFigureListBean> getCarouselFigureList() {
            return carouselFigureList;
        }

        public void setCarouselFigureList(List<CarouselFigureListBean> carouselFigureList) {
            this.carouselFigureList = carouselFigureList;
        }

        /**
         * adType 0 opens dynamicData in the app's web view, other values in an outside app;
         * prizeOpen 1 needs a login.
         */
        public static class CarouselFigureListBean {
            private String imagePath;
            private String dynamicData;
            /**
             * Read together with dynamicData. For example, a figure with adType 0 and a web url
             * keeps that url inside the app, while adType 1 with the same url sends it out.
             */
            private int adType;
            /**
             * An int flag, not a boolean. Any value but 1, including the 0 that a missing key
             * reads as, means no login is needed.
             */
            private int prizeOpen;
            private String title;
            private String btnText;
            private String wx;
            private int htmlId;
            /**
             * Another target kept alongside dynamicData; the bean passes it on without choosing
             * between targets.
             */
            private String miniprogramPath;

            public String getImagePath() {
                return imagePath;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }

            public String getDynamicData() {
                return dynamicData;
            }

            public void setDynamicData(String dynamicData) {
                this.dynamicData = dynamicData;
            }

            public int getAdType() {
                return adType;
            }

            public void setAdType(int adType) {
                this.adType = adType;
            }

            public int getPrizeOpen() {
                return prizeOpen;
            }

            public void setPrizeOpen(int prizeOpen) {
                this.prizeOpen = prizeOpen;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getBtnText() {
                return btnText;
            }

            public void setBtnText(String btnText) {
                this.btnText = btnText;
            }

            public String getWx() {
                return wx;
            }

            public void setWx(String wx) {
                this.wx = wx;
            }

            public int getHtmlId() {
                return htmlId;
            }

            public void setHtmlId(int htmlId) {
                this.htmlId = htmlId;
            }

            public String getMiniprogramPath() {
                return miniprogramPath;
            }

            public void setMiniprogramPath(String miniprogramPath) {
                this.miniprogramPath = miniprogramPath;
            }
        }
    }
}
