package com.raltavio.client.module.user;

import com.raltavio.client.module.BaseData;

/**
 * Answer of a change to the user's profile (sex, avatar): the user as now stored.
 */
public class UserInfo extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String uid;
        private String nickName;
        private String icon;
        private int sex;

        public String getUid() {
            return uid;
        }

        public String getNickName() {
            return nickName;
        }

        public String getIcon() {
            return icon;
        }

        public int getSex() {
            return sex;
        }
    }
}
