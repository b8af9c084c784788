/*
 * Holds a server reply with a status code, a message and a nested block of a user's practice
 * counters, mapped from JSON keys through Gson's @SerializedName. The outer bean carries code and
 * msg next to one DataBean, and every counter in DataBean is a plain int, so any key missing from
 * the reply leaves that counter at 0. Both classes implement Serializable, so the whole reply can
 * be passed where Java serialization is required.
 */
package com.raltavio.client.module.fifty;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class UserPracticeBean implements Serializable {

    /**
     * Status code of the reply; its meaning is set by the server and is not checked in this class.
     */
    @SerializedName(value ="code")
    private int code;
    @SerializedName(value ="msg")
    private String msg;

    /**
     * Stays null when the reply has no data key, so callers reading counters must check getData
     * first.
     */
    @SerializedName(value ="data")
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Also Serializable, because writing the Serializable outer bean would throw if this field's
     * type were not.
     */
    public static class DataBean implements Serializable {
        /**
         * Kept apart from reviewCount under its own key; the two counts are independent values
         * here.
         */
        @SerializedName(value ="appReviewCount")
        private int appReviewCount;
        @SerializedName(value ="correct")
        private int correct;//正确
        @SerializedName(value ="mistake")
        private int mistake;//错误
        @SerializedName(value ="reviewCount")
        private int reviewCount;//已复习的数量
        @SerializedName(value ="studyCount")
        private int studyCount;//已学习数量
        @SerializedName(value ="testCount")
        private int testCount;//已测试的单词

        @SerializedName(value ="todayStudyCount")
        private int todayStudyCount;//今天学习数量

        public int getAppReviewCount() {
            return appReviewCount;
        }

        public void setAppReviewCount(int appReviewCount) {
            this.appReviewCount = appReviewCount;
        }

        public int getReviewCount() {
            return reviewCount;
        }

        public void setReviewCount(int reviewCount) {
            this.reviewCount = reviewCount;
        }

        public int getTodayStudyCount() {
            return todayStudyCount;
        }

        public void setTodayStudyCount(int todayStudyCount) {
            this.todayStudyCount = todayStudyCount;
        }



        public int getTestCount() {
            return testCount;
        }

        public void setTestCount(int testCount) {
            this.testCount = testCount;
        }

        public int getStudyCount() {
            return studyCount;
        }

        public void setStudyCount(int studyCount) {
            this.studyCount = studyCount;
        }

        public int getMistake() {
            return mistake;
        }

        public void setMistake(int mistake) {
            this.mistake = mistake;
        }

        public int getCorrect() {
            return correct;
        }

        public void setCorrect(int correct) {
            this.correct = correct;
        }
    }

}
