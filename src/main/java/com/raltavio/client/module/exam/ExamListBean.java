/*
 * Maps one exam category's paper list from JSON. Each DataBean is a paper or a group of papers,
 * and its examDetail entries are the papers inside a group. The entries and their nested detail
 * beans are Serializable, so a DataBean can be written out whole by Java serialization. Any field
 * added to them must also be Serializable, or writing fails at run time.
 */
package com.raltavio.client.module.exam;

import com.google.gson.annotations.SerializedName;
import com.raltavio.client.module.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * The papers of one exam category. A paper with details is a group of papers (sets), each
 * detail being one paper to practise.
 */
public class ExamListBean extends BaseData {

    @SerializedName(value = "data")
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        @SerializedName(value = "id")
        private int id;
        @SerializedName(value = "examName")
        private String examName;
        @SerializedName(value = "imageUrl")
        private String imageUrl;
        /**
         * The user count as the backend sends it; 0 when the key is absent.
         */
        @SerializedName(value = "examUserNum")
        private int examUserNum;
        @SerializedName(value = "questionNum")
        private int questionNum;
        /**
         * Null when the key is absent. Unlike the question list beans, there is no empty default
         * here, so callers must check for null before iterating.
         */
        @SerializedName(value = "examDetail")
        private List<ExamDetailBean> examDetail;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getExamName() {
            return examName;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getExamUserNum() {
            return examUserNum;
        }

        public void setExamUserNum(int examUserNum) {
            this.examUserNum = examUserNum;
        }

        public int getQuestionNum() {
            return questionNum;
        }

        public void setQuestionNum(int questionNum) {
            this.questionNum = questionNum;
        }

        /**
         * Returns the stored list itself, so changes made through it change this bean.
         */
        public List<ExamDetailBean> getExamDetail() {
            return examDetail;
        }

        public void setExamDetail(List<ExamDetailBean> examDetail) {
            this.examDetail = examDetail;
        }

        /**
         * One paper of a group, holding only its id and name.
         */
        public static class ExamDetailBean implements Serializable {
            @SerializedName(value = "id")
            private int id;
            @SerializedName(value = "examName")
            private String examName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getExamName() {
                return examName;
            }

            public void setExamName(String examName) {
                this.examName = examName;
            }
        }
    }
}
