/*
 * Maps the list of exam categories read from JSON into beans, one DataBean per category, each
 * holding its int code and its display name.
 */
package com.raltavio.client.module.exam;

import com.google.gson.annotations.SerializedName;
import com.raltavio.client.module.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * The exam categories (the exam tab's tabs).
 */
public class ExamTypeBean extends BaseData {

    @SerializedName(value = "data")
    private List<DataBean> data;

    /**
     * Returns the stored list itself, or null when the response had no data.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable, so a category can be written out whole by Java serialization. Both fields are
     * read under the keys their annotations name, and a missing examCategory reads as 0.
     */
    public static class DataBean implements Serializable {
        @SerializedName(value = "examCategory")
        private int examCategory;
        @SerializedName(value = "examCategoryName")
        private String examCategoryName;

        public int getExamCategory() {
            return examCategory;
        }

        public void setExamCategory(int examCategory) {
            this.examCategory = examCategory;
        }

        public String getExamCategoryName() {
            return examCategoryName;
        }

        public void setExamCategoryName(String examCategoryName) {
            this.examCategoryName = examCategoryName;
        }
    }
}
