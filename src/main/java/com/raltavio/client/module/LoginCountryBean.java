package com.raltavio.client.module;

import java.util.List;

/**
 * The countries/areas a phone number can be registered in: area code and Chinese name.
 */
public class LoginCountryBean extends BaseData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /** Area code without "+", e.g. 86. */
        private int phonecode;
        private String nameZh;

        public int getPhonecode() {
            return phonecode;
        }

        public void setPhonecode(int phonecode) {
            this.phonecode = phonecode;
        }

        public String getNameZh() {
            return nameZh;
        }

        public void setNameZh(String nameZh) {
            this.nameZh = nameZh;
        }
    }
}
