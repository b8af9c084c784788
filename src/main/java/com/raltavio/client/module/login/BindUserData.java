package com.raltavio.client.module.login;

import com.raltavio.client.module.BaseData;

/**
 * Answer of binding a phone to an account: the session token of the bound account.
 */
public class BindUserData extends BaseData {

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

        public void setToken(String token) {
            this.token = token;
        }

        public String getUid() {
            return uid;
        }
    }
}
