/*
 * Holds one page of the user's error words, reusing the word detail bean's entries so that each
 * page item has the same shape as a word's detail.
 */
package com.raltavio.client.module.error;

import com.raltavio.client.module.BaseData;
import com.raltavio.client.module.word.DetailWordBean;

import java.util.List;

/**
 * One page of the user's error words.
 */
public class ErrorWordListBean extends BaseData {

    private List<DetailWordBean.DataBean> data;

    /**
     * Returns the stored list itself, or null when it was never set or filled.
     */
    public List<DetailWordBean.DataBean> getData() {
        return data;
    }

    public void setData(List<DetailWordBean.DataBean> data) {
        this.data = data;
    }
}
