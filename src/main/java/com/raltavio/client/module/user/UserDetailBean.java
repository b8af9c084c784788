/*
 * Holds the user-detail response as a single DataBean rather than a list. Both the outer bean and
 * DataBean are Serializable, so the whole detail can be written out together. The profile fields
 * nickName, icon and sex have setters; uid, the clock-in fields, createTime, token and lexicon
 * have only getters, so they keep the values they were deserialised with.
 */
package com.raltavio.client.module.user;

import com.client.ytkorean.library_base.module.lexicon.LexiconInfoBean;
import com.raltavio.client.module.BaseData;

import java.io.Serializable;

/**
 * The logged-in user's details: name, avatar, sex, current lexicon and clock-in state.
 */
public class UserDetailBean extends BaseData implements Serializable {

    /**
     * Null until set; one user, not a list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String uid;
        private String nickName;
        private String icon;
        private int sex;
        /**
         * Has no setter, so it only changes when a new bean is deserialised.
         */
        private int isClock;
        private int clockDays;
        /**
         * A long rather than an int, so large timestamp values fit.
         */
        private long createTime;
        /**
         * Read-only here; it is stored together with the profile and is written out with it when
         * the bean is serialised.
         */
        private String token;
        private LexiconInfoBean.DataBean.LexiconListBean lexicon;

        public String getUid() {
            return uid;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getIsClock() {
            return isClock;
        }

        public int getClockDays() {
            return clockDays;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getToken() {
            return token;
        }

        public LexiconInfoBean.DataBean.LexiconListBean getLexicon() {
            return lexicon;
        }
    }
}
