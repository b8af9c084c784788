/*
 * Binds example sentences for a word into list rows, showing the English text, an optional
 * translation and a play icon only when the sentence has audio. When a keyword is supplied, its
 * first case-insensitive occurrence in the English sentence is drawn bold and in a second colour.
 * The rest of the sentence uses the base colour. When the keyword is missing or cannot be found,
 * the plain sentence is shown.
 */
package com.raltavio.client.ui.study.worddetail;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.raltavio.client.R;
import com.raltavio.client.module.word.DetailWordBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ExampleSentAdapter extends BaseQuickAdapter<DetailWordBean.DataBean.ExampleListBean, BaseViewHolder> {


    @BindView(R.id.tv_sent)
    TextView tvSent;
    @BindView(R.id.iv_sent)
    ImageView ivSent;
    @BindView(R.id.tv_sent_trans)
    TextView tvSentTrans;

    /**
     * The word to highlight, fixed for the adapter's lifetime; an empty or null keyword turns
     * highlighting off.
     */
    private String keyword;

    public ExampleSentAdapter(List<DetailWordBean.DataBean.ExampleListBean> data,String keyword) {
        super(R.layout.item_example_sent, data);
        // Registers the row container so that taps on it are reported to an item-child click
        // listener together with the row position.
        addChildClickViewIds(R.id.rl_item_all);
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailWordBean.DataBean.ExampleListBean item) {
        if (!TextUtils.isEmpty(item.getChinese())) {
            helper.setGone(R.id.tv_sent_trans, false);
            helper.setText(R.id.tv_sent_trans, item.getChinese());
        } else {
            helper.setGone(R.id.tv_sent_trans, true);
            helper.setText(R.id.tv_sent_trans, "");
        }
        if (!TextUtils.isEmpty(item.getAudioUrl())) {
            helper.setGone(R.id.iv_sent, false);
        } else {
            helper.setGone(R.id.iv_sent, true);
        }
        // Three cases: highlight when both the sentence and keyword exist and a match is found;
        // plain text otherwise; an empty string when there is no English, so a recycled row does
        // not keep old text.
        if (!TextUtils.isEmpty(item.getEnglish()) && !TextUtils.isEmpty(keyword)){
            SpannableStringBuilder s = highlightKeyword(item.getEnglish(),keyword);
            if (s != null){
                ((TextView) helper.getView(R.id.tv_sent)).setText(s);
            }else {
                helper.setText(R.id.tv_sent,item.getEnglish());
            }
        }else if (!TextUtils.isEmpty(item.getEnglish())){
            helper.setText(R.id.tv_sent,item.getEnglish());
        }else {
            helper.setText(R.id.tv_sent, "");
        }
    }

    private SpannableStringBuilder highlightKeyword(String strt, String key){

        int index = strt.toUpperCase().indexOf(key.toUpperCase());
        int len = key.length();
        int strLen = strt.length();

        // The bound check protects the substrings below, because upper-casing can change a
        // string's length, for example 'ß' becoming "SS", which can shift the index.
        if (index != -1 && strLen >= index + len){
            SpannableStringBuilder builder = new SpannableStringBuilder();

            String beforeStrt = strt.substring(0,index);
            String afterStrt = strt.substring(index+len,strLen);
            String markStrt = strt.substring(index,index+len);

            Spannable before = Spannable.Factory.getInstance().newSpannable(beforeStrt);
            Spannable mark = Spannable.Factory.getInstance().newSpannable(markStrt);
            Spannable after = Spannable.Factory.getInstance().newSpannable(afterStrt);

            before.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, before.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mark.setSpan(new ForegroundColorSpan(Color.parseColor("#416cfe")), 0, mark.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            after.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, after.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mark.setSpan(new StyleSpan(Typeface.BOLD),0,mark.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append(before);
            builder.append(mark);
            builder.append(after);


            return builder;
        }

        // Null tells convert to fall back to the unstyled sentence.
        return null;

    }
}
