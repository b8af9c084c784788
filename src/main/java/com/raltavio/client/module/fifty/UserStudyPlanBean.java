/*
 * Maps a server reply about a user's study plan: status code, message, and a nested DataBean with
 * the daily study count, vocabulary descriptions and vocabulary size. Gson fills the fields
 * through the @SerializedName keys. Unlike UserPracticeBean, neither class here implements
 * Serializable.
 */
package com.raltavio.client.module.fifty;

import com.google.gson.annotations.SerializedName;

public class UserStudyPlanBean {

    @SerializedName(value ="code")
    private int code;
    @SerializedName(value ="msg")
    private String msg;
    /**
     * Null when the reply lacks a data key; callers must check it before reading the plan.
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


    public static class DataBean {
        /**
         * The JSON key is toDayStudyCount with a capital D, unlike todayStudyCount in
         * UserPracticeBean; changing the spelling here breaks the mapping.
         */
        @SerializedName(value ="toDayStudyCount")
        private int toDayStudyCount;
        /**
         * The type and hierarchy infos arrive as strings, and this class stores them without
         * parsing.
         */
        @SerializedName(value ="vocabularyTypeInfo")
        private String vocabularyTypeInfo;
        @SerializedName(value ="vocabularyHierarchyInfo")
        private String vocabularyHierarchyInfo;
        @SerializedName(value ="vocabularyCount")
        private int vocabularyCount;

        public int getToDayStudyCount() {
            return toDayStudyCount;
        }

        public void setToDayStudyCount(int toDayStudyCount) {
            this.toDayStudyCount = toDayStudyCount;
        }

        public String getVocabularyTypeInfo() {
            return vocabularyTypeInfo;
        }

        public void setVocabularyTypeInfo(String vocabularyTypeInfo) {
            this.vocabularyTypeInfo = vocabularyTypeInfo;
        }

        public String getVocabularyHierarchyInfo() {
            return vocabularyHierarchyInfo;
        }

        public void setVocabularyHierarchyInfo(String vocabularyHierarchyInfo) {
            this.vocabularyHierarchyInfo = vocabularyHierarchyInfo;
        }

        public int getVocabularyCount() {
            return vocabularyCount;
        }

        public void setVocabularyCount(int vocabularyCount) {
            this.vocabularyCount = vocabularyCount;
        }
    }
    public void setData(DataBean data) {
        this.data = data;
    }
}
