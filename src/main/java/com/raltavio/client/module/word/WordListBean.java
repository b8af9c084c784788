package com.raltavio.client.module.word;

import com.raltavio.client.module.BaseData;

import java.util.List;

/**
 * One page of a word list (all / learned / mastered / collected words of a lexicon). Each item
 * is a word as the detail screens know it.
 */
public class WordListBean extends BaseData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends DetailWordBean.DataBean {
    }
}
