/*
 * Builds the upload of an exam's answers: the exam id plus two lists of per-question records. Each
 * record holds the reference answer, the user's answer, a grade, whether the question was
 * answered, and position data. Gson writes the fields, including those of the nested
 * SubjectivitysBean, under their @SerializedName keys. The theSubjectivitys list is created on
 * first read through its getter, so callers can add records to it directly, while subjectivitys
 * has no such default and stays null until set.
 */
package com.raltavio.client.module.netBody;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UploadExamBody {

    @SerializedName(value ="examId")
    private int examId;
    @SerializedName(value ="subjectivitys")
    private List<SubjectivitysBean> subjectivitys;//主观题
    @SerializedName(value ="theSubjectivitys")
    private List<SubjectivitysBean> theSubjectivitys;


    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public List<SubjectivitysBean> getSubjectivitys() {
        return subjectivitys;
    }

    public void setSubjectivitys(List<SubjectivitysBean> subjectivitys) {
        this.subjectivitys = subjectivitys;
    }

    /**
     * Creates and keeps an empty list on the first call, so getTheSubjectivitys().add(...) works
     * without a prior setter call. The field stays null, and under Gson's defaults is left out of
     * the JSON, until this getter or the setter runs.
     */
    public List<SubjectivitysBean> getTheSubjectivitys() {
        if(theSubjectivitys==null){
            theSubjectivitys = new ArrayList<>();
        }
        return theSubjectivitys;
    }

    public void setTheSubjectivitys(List<SubjectivitysBean> theSubjectivitys) {
        this.theSubjectivitys = theSubjectivitys;
    }

    /**
     * One question record; besides the constructor, every field has a getter and a setter, so a
     * record can be changed after creation.
     */
    public static class SubjectivitysBean {

        /**
         * The first parameter is orderId, although the assignments below start with answer.
         * Callers must pass orderId, answer, grade, id, isAnswer, uAnswer, questionCode,
         * categoryName, pager and index in that order; for example, new SubjectivitysBean(1, "B",
         * 5, 42, 0, "", ...) gives orderId 1 and answer "B".
         */
        public SubjectivitysBean(int orderId, String answer, int grade, int id, int isAnswer,
                                 String uAnswer,
                                 int questionCode, String categoryName,int pager ,int index) {
            this.answer = answer;
            this.grade = grade;
            this.id = id;
            this.isAnswer = isAnswer;
            this.uAnswer = uAnswer;
            this.questionCode = questionCode;
            this.categoryName = categoryName;
            this.orderId = orderId;
            this.pager = pager;
            this.index = index;
        }

        @SerializedName(value ="answer")
        private String answer;
        @SerializedName(value ="grade")
        private int grade;
        @SerializedName(value ="id")
        private int id;
        @SerializedName(value ="isAnswer")
        private int isAnswer;//是否作答
        /**
         * The constructor always overwrites this default, so passing null leaves null here rather
         * than the empty string.
         */
        @SerializedName(value ="uAnswer")
        private String uAnswer = "";//用户回答
        @SerializedName(value ="questionCode")
        private int questionCode;//问题编号
        @SerializedName(value ="categoryName")
        private String categoryName;//类型
        @SerializedName(value ="orderId")
        private int orderId;//显示顺序
       /**
        * pager and index are stored and returned as given; this class does not relate them to
        * orderId.
        */
       @SerializedName(value ="pager")
       private int pager;

        @SerializedName(value ="index")
        private int index;

        public int getPager() {
            return pager;
        }

        public void setPager(int pager) {
            this.pager = pager;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }


        public int getQuestionCode() {
            return questionCode;
        }

        public void setQuestionCode(int questionCode) {
            this.questionCode = questionCode;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public int getGrade() {
            return grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsAnswer() {
            return isAnswer;
        }

        public void setIsAnswer(int isAnswer) {
            this.isAnswer = isAnswer;
        }

        /**
         * The accessor names use Uanswer while the field and the JSON key are uAnswer; renaming
         * the accessors does not change the key.
         */
        public String getUanswer() {
            return uAnswer;
        }

        public void setUanswer(String uanswer) {
            this.uAnswer = uanswer;
        }
    }
}
