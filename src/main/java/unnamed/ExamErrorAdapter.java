/*
 * Binds each question type row of the wrong-questions list, reusing the item_exam_collect layout
 * of ExamCollectAdapter and differing only in the count label.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltavio.client.R;
import com.raltavio.client.module.exam.CollectListBean;

import java.util.List;

/**
 * Question types with their count of wrong questions.
 */
public class ExamErrorAdapter extends BaseQuickAdapter<CollectListBean.DataBean, BaseViewHolder> {

    public ExamErrorAdapter(List<CollectListBean.DataBean> data) {
        super(R.layout.item_exam_collect, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectListBean.DataBean item) {
        helper.setText(R.id.tv_type_name, item.getQuestionTypeName());
        // The count is followed by the wrong-questions label, e.g. num 3 gives "3道错题".
        helper.setText(R.id.tv_type_num, String.format("%d道错题", item.getNum()));
    }
}
