/*
 * Holds a login's answer: the session token and user id inside the data object, read from the
 * response JSON.
 */
package com.raltavio.client.module.login;

import com.raltavio.client.module.BaseData;

/**
 * Answer of a login (phone, WeChat or one-tap): the session token.
 */
public class LoginData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String token;
        private String uid;

        public String getToken() {
            return token;
        }

        /**
         * The token can be replaced after parsing, while uid has no setter and comes only from the
         * JSON.
         */
        public void setToken(String token) {
            this.token = token;
        }

        public String getUid() {
            return uid;
        }
    }
}
