/*
 * Carries, per question type, how many of the user's wrong or collected questions there are. Gson
 * maps each field by the name in its SerializedName annotation, so renaming a Java field keeps the
 * JSON key, but changing an annotation value changes it.
 */
package com.raltavio.client.module.exam;

import com.google.gson.annotations.SerializedName;
import com.raltavio.client.module.BaseData;

import java.util.List;

/**
 * The user's wrong or collected questions counted per question type.
 */
public class CollectListBean extends BaseData {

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
     * One count row: the type's code, its display name and the number of questions of that type;
     * an int key missing from the JSON reads as 0.
     */
    public static class DataBean {
        @SerializedName(value = "questionType")
        private int questionType;
        @SerializedName(value = "questionTypeName")
        private String questionTypeName;
        @SerializedName(value = "num")
        private int num;

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public String getQuestionTypeName() {
            return questionTypeName;
        }

        public void setQuestionTypeName(String questionTypeName) {
            this.questionTypeName = questionTypeName;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
