/*
 * Each row is bound straight from its bean, and nothing is kept between rows.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltavio.client.R;
import com.raltavio.client.module.exam.ExamWorkedList;
import com.raltavio.client.utils.TimeUtil;

import java.util.List;

/**
 * Handed-in papers: name, score of the total, and when.
 */
public class ExamWorkedAdapter extends BaseQuickAdapter<ExamWorkedList.DataBean, BaseViewHolder> {

    public ExamWorkedAdapter(List<ExamWorkedList.DataBean> data) {
        super(R.layout.item_exam_worked, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamWorkedList.DataBean item) {
        helper.setText(R.id.tv_worked_name, item.getExamName());
        // A score of 85 out of an overall 100 shows as "85/100分". Both values are written as
        // integers with %d.
        helper.setText(R.id.tv_worked_score, String.format("%d/%d分", item.getScore(), item.getOverall()));
        // TimeUtil turns the stored exam date into text in the yyyy/MM/dd HH:mm pattern.
        helper.setText(R.id.tv_worked_date, TimeUtil.longToString(item.getExamDate(), "yyyy/MM/dd HH:mm"));
    }
}
