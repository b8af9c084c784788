package com.raltavio.client.module.course;

import com.raltavio.client.module.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * The middle banner of the course list: one page per entry, each opening its web page. An entry
 * travels to its MidBannerFragment in the arguments, so it is Serializable.
 */
public class MidBannerData extends BaseData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String imgUrl;
        private String jumpUrl;
        /** How many people have studied it; 0 hides the count. */
        private int participation;

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public int getParticipation() {
            return participation;
        }
    }
}
