/*
 * Holds an exam result reply: a code, a message and a DataBean with the score summary and a list
 * of question-type groups. getData and getQuestionTypes create empty objects on first read, so
 * callers never get null from them, and getErrorList walks the groups and calls getErrorList on
 * each.
 */
package com.raltavio.client.module.exam;

import com.raltavio.client.utils.ArrayListUtil;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ExamResultBean {

    @SerializedName(value = "data")
    private DataBean data;
    @SerializedName(value = "code")
    private int code;
    @SerializedName(value = "msg")
    private String msg;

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

    /**
     * Creates and keeps an empty DataBean when none was parsed, so later reads of the field also
     * see the same object.
     */
    public DataBean getData() {
        if (data == null) {
            data = new ExamResultBean.DataBean();
        }
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Reads the field directly rather than through getData, so data must already be non-null, set
     * by Gson, by setData or by an earlier getData call. With an empty question-type list it does
     * nothing; otherwise it calls each group's getErrorList in list order.
     */
    public void getErrorList() {
        if (ArrayListUtil.isNotEmpty(data.getQuestionTypes())) {
            for (ExamQuestionListBean.DataBean item : data.getQuestionTypes()) {
                item.getErrorList();

            }
        }
    }


    public static class DataBean {

        @SerializedName(value = "score")
        private int score;
        @SerializedName(value = "overall")
        private int overall;
        @SerializedName(value = "examDate")
        private long examDate;
        @SerializedName(value = "examName")
        private String examName;
        @SerializedName(value = "accuracy")
        private int accuracy;
        @SerializedName(value = "averageScore")
        private int averageScore;
        @SerializedName(value = "topScore")
        private int topScore;
        /**
         * Elements are typed as ExamQuestionListBean.DataBean, so getErrorList above relies on
         * that class.
         */
        @SerializedName(value = "questionTypes")
        private List<ExamQuestionListBean.DataBean> questionTypes;

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getOverall() {
            return overall;
        }

        public void setOverall(int overall) {
            this.overall = overall;
        }

        public long getExamDate() {
            return examDate;
        }

        public void setExamDate(long examDate) {
            this.examDate = examDate;
        }

        public String getExamName() {
            return examName;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public int getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(int accuracy) {
            this.accuracy = accuracy;
        }

        public int getAverageScore() {
            return averageScore;
        }

        public void setAverageScore(int averageScore) {
            this.averageScore = averageScore;
        }

        public int getTopScore() {
            return topScore;
        }

        public void setTopScore(int topScore) {
            this.topScore = topScore;
        }

        /**
         * Replaces a missing list with an empty ArrayList and stores it, so items added to the
         * returned list stay in this bean.
         */
        public List<ExamQuestionListBean.DataBean> getQuestionTypes() {
            if (questionTypes == null) {
                questionTypes = new ArrayList<>();
            }
            return questionTypes;
        }

        public void setQuestionTypes(List<ExamQuestionListBean.DataBean> questionTypes) {
            this.questionTypes = questionTypes;
        }
    }
}
