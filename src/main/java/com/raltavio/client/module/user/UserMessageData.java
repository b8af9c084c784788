/*
 * Models one page of the message list: data holds DataBean messages, each with its sender and,
 * where present, a video work title or a parent comment's text. Only status has a setter, so
 * marking a message read changes this bean in place while every other field keeps its deserialised
 * value. SenderUser, VideoUserWork and ParentComment are nested directly in the outer class, not
 * inside DataBean.
 */
package com.raltavio.client.module.user;

import com.raltavio.client.module.BaseData;

import java.util.List;

/**
 * One page of the user's messages. status 0 unread, 1 read; type 1 a message that belongs to a
 * thread (parentId names its first message); parentType what it answers (1/3 my video, 2 my
 * comment, 4 its own content).
 */
public class UserMessageData extends BaseData {
    /**
     * No setter; the list is only filled by deserialisation, and getData returns the stored list
     * itself.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int type;
        private int parentType;
        private int parentId;
        private int status;
        private String content;
        private long createTime;
        private SenderUser senderUser;
        /**
         * May be null when the message carries no video work; check before reading its title.
         */
        private VideoUserWork videoUserWork;
        /**
         * May be null when there is no parent comment; check before reading its content.
         */
        private ParentComment parentComment;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getParentType() {
            return parentType;
        }

        public int getParentId() {
            return parentId;
        }

        public int getStatus() {
            return status;
        }

        /**
         * The only setter in the class: it lets a read mark be applied in place, for example
         * status 0 to 1, without reloading the page.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public SenderUser getSenderUser() {
            return senderUser;
        }

        public VideoUserWork getVideoUserWork() {
            return videoUserWork;
        }

        public ParentComment getParentComment() {
            return parentComment;
        }
    }

    /**
     * Keeps only the sender's nickName and icon.
     */
    public static class SenderUser {
        private String nickName;
        private String icon;

        public String getNickName() {
            return nickName;
        }

        public String getIcon() {
            return icon;
        }
    }

    public static class VideoUserWork {
        private String title;

        public String getTitle() {
            return title;
        }
    }

    public static class ParentComment {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
