/*
 * Marks an answer-card list entry as a title row or a question row so a multi-type adapter can
 * pick its layout.
 */
package com.raltavio.client.module.exam;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AnswerCardType implements MultiItemEntity {

    public static final int TYPE_TITLE = 0;
    public static final int TYPE_QUESTION = 1;

    private int type;

    public AnswerCardType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
