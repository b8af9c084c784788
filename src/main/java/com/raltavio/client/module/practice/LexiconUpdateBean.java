package com.raltavio.client.module.practice;

import com.client.ytkorean.library_base.module.lexicon.LexiconInfoBean;
import com.raltavio.client.module.BaseData;

/**
 * The answer to a word status change, a collect or a practice submit: the user's counts in the
 * lexicon after the change (learning, master, error, collect, review counts).
 */
public class LexiconUpdateBean extends BaseData {

    private LexiconInfoBean.DataBean.LexiconListBean.UserLexiconInfoBean data;

    public LexiconInfoBean.DataBean.LexiconListBean.UserLexiconInfoBean getData() {
        return data;
    }

    public void setData(LexiconInfoBean.DataBean.LexiconListBean.UserLexiconInfoBean data) {
        this.data = data;
    }
}
