/*
 * Wraps one group's words as a DataBean holding the groupId and a list of DetailWordBean.DataBean.
 * Each word therefore carries the same detail fields and the same id-based equality as a
 * single-word answer. DataBean is Serializable, and so are the word beans it holds.
 */
package com.raltavio.client.module.word;

import com.raltavio.client.module.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * The words of one study group, each with the user's status and collect mark.
 */
public class DetailWordListBean extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int groupId;
        /**
         * Entries use DetailWordBean.DataBean equality, so copying them into a set keeps only one
         * entry per id.
         */
        private List<DetailWordBean.DataBean> words;

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public List<DetailWordBean.DataBean> getWords() {
            return words;
        }

        public void setWords(List<DetailWordBean.DataBean> words) {
            this.words = words;
        }
    }
}
