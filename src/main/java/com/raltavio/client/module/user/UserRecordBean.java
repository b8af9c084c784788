/*
 * Models a page of the user's works as a data list of DataBean rows. There are no setters, so the
 * rows are filled only by deserialisation, and each getter returns its stored field unchanged.
 */
package com.raltavio.client.module.user;

import com.raltavio.client.module.BaseData;

import java.util.List;

/**
 * One page of the user's recordings (works): title, video, plays, comments, creation time.
 */
public class UserRecordBean extends BaseData {
    /**
     * Null when the response has no data; getData returns the stored list itself.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String userVideoUrl;
        private int commentCount;
        private int playNum;
        /**
         * A long rather than an int, so large timestamp values fit.
         */
        private long createTime;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUserVideoUrl() {
            return userVideoUrl;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getPlayNum() {
            return playNum;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
