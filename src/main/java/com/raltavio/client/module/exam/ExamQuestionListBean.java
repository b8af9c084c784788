/*
 * Models a paper's questions as Gson reads them: a list of categories, each with its questions,
 * each question with its sub-questions, and each sub-question with its options. The list getters
 * at the first three levels create and store an empty list when the field is null, so callers can
 * iterate or add without null checks, and what they add stays in the bean. getOptions has no such
 * default. DataBean.getErrorList prunes a category in place, using each sub-question's isRight,
 * which prefers the backend's mark over comparing the stored answer with the user's. Every class
 * here is Serializable, so a whole bean can be written out by Java serialization.
 */
package com.raltavio.client.module.exam;

import com.google.gson.annotations.SerializedName;
import com.raltavio.client.module.BaseData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A paper's questions: one DataBean per question category (a part of the paper), each holding its
 * questions; a question holds one sub-question (a plain question) or several (a reading or
 * listening passage with its sub-questions).
 */
public class ExamQuestionListBean extends BaseData implements Serializable {

    @SerializedName(value = "data")
    private List<DataBean> data;

    /**
     * Never returns null; the empty list is stored so that items added to it stay in this bean.
     */
    public List<DataBean> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One part of the paper. questionList keeps its questions in the order the JSON gave them.
     */
    public static class DataBean implements Serializable {

        @SerializedName(value = "categoryId")
        private int categoryId;
        @SerializedName(value = "categoryName")
        private String categoryName;
        @SerializedName(value = "questionList")
        private List<QuestionListBean> questionList;

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        /**
         * Same stored lazy default as getData, so getErrorList and any caller that adds questions
         * work on the bean's own list rather than on a throwaway one.
         */
        public List<QuestionListBean> getQuestionList() {
            if (questionList == null) {
                questionList = new ArrayList<>();
            }
            return questionList;
        }

        public void setQuestionList(List<QuestionListBean> questionList) {
            this.questionList = questionList;
        }

        /**
         * Keeps only the wrongly answered sub-questions (those whose user answer is not the
         * answer) and drops the questions left without sub-questions.
         */
        public void getErrorList() {
            // Uses explicit iterators and Iterator.remove, because removing from a list inside a
            // for-each loop would throw ConcurrentModificationException. The pruning changes this
            // bean, and the removed questions cannot be recovered from it afterwards.
            Iterator<QuestionListBean> questions = getQuestionList().iterator();
            while (questions.hasNext()) {
                QuestionListBean question = questions.next();
                Iterator<QuestionListBean.SubTitlesBean> subTitles = question.getSubTitles().iterator();
                while (subTitles.hasNext()) {
                    // A sub-question with no backend mark and a null answer or a null user answer
                    // counts as wrong and is kept. For example, answer "B" with user answer " B"
                    // is right and removed, while user answer null stays.
                    if (subTitles.next().isRight()) {
                        subTitles.remove();
                    }
                }
                // Checked after the inner loop, so a passage whose sub-questions were all right is
                // dropped. A question that arrived with no sub-questions is dropped too, because
                // getSubTitles turns a null field into an empty list.
                if (question.getSubTitles().isEmpty()) {
                    questions.remove();
                }
            }
        }

        public static class QuestionListBean implements Serializable {

            @SerializedName(value = "id")
            private int id;
            @SerializedName(value = "questionCode")
            private int questionCode;
            @SerializedName(value = "categoryName")
            private String categoryName;
            @SerializedName(value = "title")
            private String title;
            @SerializedName(value = "questionDescribe")
            private String questionDescribe;
            @SerializedName(value = "questionUrl")
            private String questionUrl;
            @SerializedName(value = "questionListen")
            private String questionListen;
            @SerializedName(value = "subTitles")
            private List<SubTitlesBean> subTitles;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getQuestionDescribe() {
                return questionDescribe;
            }

            public void setQuestionDescribe(String questionDescribe) {
                this.questionDescribe = questionDescribe;
            }

            public String getQuestionUrl() {
                return questionUrl;
            }

            public void setQuestionUrl(String questionUrl) {
                this.questionUrl = questionUrl;
            }

            public String getQuestionListen() {
                return questionListen;
            }

            public void setQuestionListen(String questionListen) {
                this.questionListen = questionListen;
            }

            /**
             * Stored lazy empty default. getErrorList relies on it to treat a question without
             * sub-questions as empty instead of failing on null.
             */
            public List<SubTitlesBean> getSubTitles() {
                if (subTitles == null) {
                    subTitles = new ArrayList<>();
                }
                return subTitles;
            }

            public void setSubTitles(List<SubTitlesBean> subTitles) {
                this.subTitles = subTitles;
            }

            /**
             * Changing uAnswer through setUanswer changes what isRight returns only while the
             * backend mark is absent; once the mark is set, the mark wins.
             */
            public static class SubTitlesBean implements Serializable {

                @SerializedName(value = "id")
                private int id;
                @SerializedName(value = "orderId")
                private int orderId;
                @SerializedName(value = "subTitle")
                private String subTitle;
                /**
                 * The right option's number; for fill-in questions (codes 7 and 8) the number of
                 * blanks.
                 */
                @SerializedName(value = "answer")
                private String answer;
                /**
                 * For a choice question this holds an option's questionNum, so the fallback in
                 * isRight is a plain string match against answer.
                 */
                @SerializedName(value = "uAnswer")
                private String uAnswer;
                @SerializedName(value = "grade")
                private int grade;
                @SerializedName(value = "analysis")
                private String analysis;
                /**
                 * Kept as the int from the JSON; this bean gives it no meaning of its own.
                 */
                @SerializedName(value = "isCollect")
                private int isCollect;
                /**
                 * May be null. getOptions has no empty default, unlike the list getters above, so
                 * callers must check before iterating.
                 */
                @SerializedName(value = "options")
                private List<OptionsBean> options;
                /**
                 * In a handed-in paper's result: 1 when the backend marked the user's answer right,
                 * 0 when wrong; absent before.
                 */
                @SerializedName(value = "isRight")
                private Integer right;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getOrderId() {
                    return orderId;
                }

                public void setOrderId(int orderId) {
                    this.orderId = orderId;
                }

                public String getSubTitle() {
                    return subTitle;
                }

                public void setSubTitle(String subTitle) {
                    this.subTitle = subTitle;
                }

                public String getAnswer() {
                    return answer;
                }

                public void setAnswer(String answer) {
                    this.answer = answer;
                }

                public String getUanswer() {
                    return uAnswer;
                }

                public void setUanswer(String uAnswer) {
                    this.uAnswer = uAnswer;
                }

                public int getGrade() {
                    return grade;
                }

                public void setGrade(int grade) {
                    this.grade = grade;
                }

                public String getAnalysis() {
                    return analysis;
                }

                public void setAnalysis(String analysis) {
                    this.analysis = analysis;
                }

                public int getIsCollect() {
                    return isCollect;
                }

                public void setIsCollect(int isCollect) {
                    this.isCollect = isCollect;
                }

                public List<OptionsBean> getOptions() {
                    return options;
                }

                public void setOptions(List<OptionsBean> options) {
                    this.options = options;
                }

                /**
                 * The backend's mark when there is one, else whether the user's answer is the
                 * answer.
                 */
                public boolean isRight() {
                    // The field is a boxed Integer, so an absent key stays null and can be told
                    // apart from a mark of 0. With a primitive int, an absent key would read as 0,
                    // which is a wrong mark.
                    if (right != null) {
                        // Any mark other than 1 counts as wrong, for example 0 or 2.
                        return right == 1;
                    }
                    // Fallback when no mark came: both strings must be present and equal after
                    // trimming outer whitespace. So "A" and "A " match, but "a" and "A" do not,
                    // because the comparison is case-sensitive.
                    return answer != null && uAnswer != null && answer.trim().equals(uAnswer.trim());
                }

                /**
                 * Fields stay as the JSON gives them. isAnswer is not consulted by isRight, which
                 * goes by the answer string alone.
                 */
                public static class OptionsBean implements Serializable {

                    /**
                     * The option's number ("A", "B", ...), which is what a user answer holds.
                     */
                    @SerializedName(value = "questionNum")
                    private String questionNum;
                    /**
                     * The option's text, or a picture's url when it starts with "http".
                     */
                    @SerializedName(value = "text")
                    private String text;
                    /**
                     * 1 for the right option.
                     */
                    @SerializedName(value = "isAnswer")
                    private int isAnswer;

                    public String getQuestionNum() {
                        return questionNum;
                    }

                    public void setQuestionNum(String questionNum) {
                        this.questionNum = questionNum;
                    }

                    public String getText() {
                        return text;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }

                    public int getIsAnswer() {
                        return isAnswer;
                    }

                    public void setIsAnswer(int isAnswer) {
                        this.isAnswer = isAnswer;
                    }
                }
            }
        }
    }
}
