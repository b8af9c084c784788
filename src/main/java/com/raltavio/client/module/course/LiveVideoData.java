package com.raltavio.client.module.course;

import com.raltavio.client.module.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * The live classes shown in the course banner. An entry travels to its TopBannerFragment in the
 * arguments, so it is Serializable.
 */
public class LiveVideoData extends BaseData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String title;
        private String coverUrl;
        /** Start of the live class, epoch milliseconds. */
        private long startTime;
        /** Whether the logged-in user has signed up. */
        private boolean isApply;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public long getStartTime() {
            return startTime;
        }

        public boolean isIsApply() {
            return isApply;
        }

        public void setIsApply(boolean isApply) {
            this.isApply = isApply;
        }
    }
}
