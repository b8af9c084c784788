/*
 * Shows a list of words to verify, one item_verify_word row each, with the word, its translation,
 * a coloured status label and a check box. convert fills a recycled row from a DataBean. The word
 * status sets the label and a first check state, and isChecked() can then override that check
 * state. Check box clicks reach the adapter's item-child-click listener through the id registered
 * in the constructor, so callers handle the toggle there.
 */
package com.raltavio.client.ui.practice.practicefinish;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.raltavio.client.R;
import com.raltavio.client.module.word.WordVerifyBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class WordVerifyAdapter extends BaseQuickAdapter<WordVerifyBean.DataBean, BaseViewHolder> {

    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.tv_trans)
    TextView tvTrans;
    @BindView(R.id.tv_word_status)
    TextView tvWordStatus;
    @BindView(R.id.cb_verify)
    CheckBox cbVerify;

    public WordVerifyAdapter(List<WordVerifyBean.DataBean> data) {
        super(R.layout.item_verify_word, data);
        addChildClickViewIds(R.id.cb_verify);//绑定cb
    }

    @Override
    protected void convert(BaseViewHolder helper, WordVerifyBean.DataBean item) {
        final CheckBox cbVerify = helper.getView(R.id.cb_verify);
        // Rows are recycled, so any checked-change listener left on this box is removed before the
        // setChecked calls below, which could otherwise fire it for the wrong item.
        cbVerify.setOnCheckedChangeListener(null);
        // A null or empty translation writes "" so a recycled row never keeps the previous item's
        // text.
        if (!TextUtils.isEmpty(item.getTranslation()))
            helper.setText(R.id.tv_trans, item.getTranslation());
        else
            helper.setText(R.id.tv_trans, "");
        // Status 2 shows the "correct" label and leaves the box unchecked. Statuses 3 and 4 check
        // it. Any other status clears the label and its background and unchecks the box.
        switch (item.getWordStatus()) {
            case 2:
                helper.setText(R.id.tv_word_status, "正确");
                TextView textView = helper.getView(R.id.tv_word_status);
                textView.setTextColor(Color.parseColor("#51dc8e"));
                helper.getView(R.id.tv_word_status).setBackgroundResource(R.drawable.bg_verify_word_right);
                cbVerify.setChecked(false);
                break;
            case 3:
                helper.setText(R.id.tv_word_status, "错误");
                TextView textView2 = helper.getView(R.id.tv_word_status);
                textView2.setTextColor(Color.parseColor("#ff2020"));
                helper.getView(R.id.tv_word_status).setBackgroundResource(R.drawable.bg_verify_word_error);
                cbVerify.setChecked(true);
                break;
            case 4:
                helper.setText(R.id.tv_word_status, "模糊");
                TextView textView4 = helper.getView(R.id.tv_word_status);
                textView4.setTextColor(Color.parseColor("#5a7aff"));
                helper.getView(R.id.tv_word_status).setBackgroundResource(R.drawable.bg_verify_word_vague);
                cbVerify.setChecked(true);
                break;
            default:
                helper.setText(R.id.tv_word_status, "");
                // Background resource 0 removes the drawable that an earlier status put on this
                // recycled label.
                helper.getView(R.id.tv_word_status).setBackgroundResource(0);
                cbVerify.setChecked(false);
                break;
        }
        // The word gets the same empty fallback as the translation, for the same recycling reason.
        if (!TextUtils.isEmpty(item.getWord()))
            helper.setText(R.id.tv_word, item.getWord());
        else
            helper.setText(R.id.tv_word, "");
        // isChecked returns an int: 2 forces the box on, 1 forces it off, and any other value
        // keeps what the status switch chose; for example, status 3 with isChecked 1 ends
        // unchecked.
        if (item.isChecked() == 2)
            cbVerify.setChecked(true);
        else if (item.isChecked() == 1)
            cbVerify.setChecked(false);
    }
}
