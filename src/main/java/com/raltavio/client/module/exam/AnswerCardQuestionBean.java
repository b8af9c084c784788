package com.raltavio.client.module.exam;

import android.text.TextUtils;

/**
 * One sub-question's cell of the answer card: its number, the answer and the user's answer, and
 * where it is in the practice pager (page and sub-question index).
 */
public class AnswerCardQuestionBean extends AnswerCardType {

    private int orderId;
    private int id;
    private String answer;
    private String uAnswer;
    private int pager;
    private int qIndex;

    public AnswerCardQuestionBean(int orderId, int id, String answer, String uAnswer, int pager, int qIndex) {
        super(TYPE_QUESTION);
        this.orderId = orderId;
        this.id = id;
        this.answer = answer;
        this.uAnswer = uAnswer;
        this.pager = pager;
        this.qIndex = qIndex;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getId() {
        return id;
    }

    public String getAnswer() {
        return answer;
    }

    public String getuAnswer() {
        return uAnswer;
    }

    public int getPager() {
        return pager;
    }

    public int getqIndex() {
        return qIndex;
    }

    /** Answered: the user's answer holds more than the blanks' separators. */
    public boolean isAnswered() {
        return !TextUtils.isEmpty(uAnswer) && !TextUtils.isEmpty(uAnswer.replace("&&", "").trim());
    }

    public boolean isRight() {
        return answer != null && uAnswer != null && answer.trim().equals(uAnswer.trim());
    }
}
