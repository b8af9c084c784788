/*
 * Carries a lesson's group list as a data list of DataBean entries, each filled through setters
 * and read back by getters with no logic of its own. DataBean is Serializable, so a single group
 * can be passed on as a whole object, but the outer bean does not implement Serializable.
 */
package com.raltavio.client.module.unit;

import com.raltavio.client.module.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * The word groups of a lesson. status: 0 not studied yet, 1 studied, 2 every word mastered;
 * groupAccuracy: the share of the group's words mastered in the last round ("0".."1");
 * isPractice 1 marks a group still locked.
 */
public class GroupListBean extends BaseData {

    /**
     * Null until set; getData hands back the same list that is stored, so changes made to it show
     * in this bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field here is a primitive or a String, so each of them is written out when a group is
     * serialised.
     */
    public static class DataBean implements Serializable {
        private int id;
        private int groupNum;
        private String name;
        private int status;
        /**
         * Held as a String rather than a number, so a caller that needs the value, for example
         * "0.5", must parse it itself and handle null.
         */
        private String groupAccuracy;
        /**
         * An int flag rather than a boolean; this class gives no value any special meaning, so
         * reading it is left to the caller.
         */
        private int isPractice;
        private int wordCount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGroupNum() {
            return groupNum;
        }

        public void setGroupNum(int groupNum) {
            this.groupNum = groupNum;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getGroupAccuracy() {
            return groupAccuracy;
        }

        public void setGroupAccuracy(String groupAccuracy) {
            this.groupAccuracy = groupAccuracy;
        }

        public int getIsPractice() {
            return isPractice;
        }

        public void setIsPractice(int isPractice) {
            this.isPractice = isPractice;
        }

        public int getWordCount() {
            return wordCount;
        }

        public void setWordCount(int wordCount) {
            this.wordCount = wordCount;
        }
    }
}
