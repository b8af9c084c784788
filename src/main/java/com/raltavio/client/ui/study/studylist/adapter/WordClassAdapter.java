/*
 * Renders each lesson row of a unit as "learned/total" words plus a status label whose text and
 * colour follow from those two counts. Taps on the rl_class_all view are passed to whatever
 * child-click listener the owner installs.
 */
package com.raltavio.client.ui.study.studylist.adapter;

import android.graphics.Color;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltavio.client.R;
import com.raltavio.client.module.unit.UnitListBean;

import java.util.List;


public class WordClassAdapter extends BaseQuickAdapter<UnitListBean.DataBean.LessonListBean, BaseViewHolder> {

    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_class_num)
    TextView tvClassNum;
    @BindView(R.id.tv_class_status)
    TextView tvClassStatus;

    public WordClassAdapter(List<UnitListBean.DataBean.LessonListBean> data) {
        super(R.layout.item_word_calss, data);
        // Registering rl_class_all sends taps on that view to the OnItemChildClickListener set by
        // the owner (WordUnitAdapter sets one) instead of the item-click path.
        addChildClickViewIds(R.id.rl_class_all);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnitListBean.DataBean.LessonListBean item) {
        helper.setText(R.id.tv_class_num, item.getLearningCount() + "/" + item.getWordCount());
        helper.setText(R.id.tv_class_name, item.getLessonNum());
        // When a lesson has words, equal counts mean finished (green), zero learned means not
        // started (dark grey), and anything between means in progress (red); e.g. 10/10 is
        // finished, 0/10 not started, 4/10 in progress.
        if(item.getWordCount()!=0) {
            if (item.getWordCount() == item.getLearningCount()) {
                helper.setText(R.id.tv_class_status, "已学完");
                helper.setTextColor(R.id.tv_class_status, Color.parseColor("#1ecb9a"));
            } else {
                if (item.getLearningCount() == 0) {
                    helper.setText(R.id.tv_class_status, "未开始");
                    helper.setTextColor(R.id.tv_class_status, Color.parseColor("#333333"));
                } else {
                    helper.setText(R.id.tv_class_status, "进行中");
                    helper.setTextColor(R.id.tv_class_status, Color.parseColor("#ff4a4a"));
                }
            }
        }else {
            // A lesson with no words gets the same finished label and green colour as a completed
            // one.
            helper.setText(R.id.tv_class_status, "已学完");
            helper.setTextColor(R.id.tv_class_status, Color.parseColor("#1ecb9a"));

        }

    }
}
