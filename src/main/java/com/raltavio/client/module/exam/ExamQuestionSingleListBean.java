package com.raltavio.client.module.exam;

import com.google.gson.annotations.SerializedName;
import com.raltavio.client.module.BaseData;

/**
 * One page of one question category (the user's wrong or collected questions of a type).
 */
public class ExamQuestionSingleListBean extends BaseData {

    @SerializedName(value = "data")
    private ExamQuestionListBean.DataBean data;

    public ExamQuestionListBean.DataBean getData() {
        return data;
    }

    public void setData(ExamQuestionListBean.DataBean data) {
        this.data = data;
    }
}
