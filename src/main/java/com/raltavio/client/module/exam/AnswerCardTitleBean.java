package com.raltavio.client.module.exam;

/**
 * A category title row of the answer card.
 */
public class AnswerCardTitleBean extends AnswerCardType {

    private String title;

    public AnswerCardTitleBean(String title) {
        super(TYPE_TITLE);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
