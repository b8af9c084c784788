/*
 * Binds each paper of a category to item_exam_list: its name, a count of users who did it, and its
 * cover loaded through ImageLoader.loadRoundImage.
 */
package unnamed;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltavio.client.R;
import com.raltavio.client.module.exam.ExamListBean;

import java.util.List;

/**
 * The papers of a category: cover, name, and how many did them.
 */
public class ExamListAdapter extends BaseQuickAdapter<ExamListBean.DataBean, BaseViewHolder> {

    public ExamListAdapter(List<ExamListBean.DataBean> data) {
        super(R.layout.item_exam_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamListBean.DataBean item) {
        helper.setText(R.id.tv_exam_name, item.getExamName());
        // The count is followed by the did-it label, e.g. 120 gives "120人做过".
        helper.setText(R.id.tv_exam_people, String.format("%d人做过", item.getExamUserNum()));
        ImageLoader.with(getContext()).loadRoundImage((ImageView) helper.getView(R.id.iv_exam_cover), item.getImageUrl(), 8);
    }
}
