/*
 * Binds each paper set to item_exam_group and marks one as selected through the name view's
 * selected state; the selection is a data index starting at 0, so the first set starts selected.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltavio.client.R;
import com.raltavio.client.module.exam.ExamListBean;

import java.util.List;

/**
 * The sets of a group of papers; the selected one is marked.
 */
public class ExamGroupAdapter extends BaseQuickAdapter<ExamListBean.DataBean.ExamDetailBean, BaseViewHolder> {

    private int selectedPosition = 0;

    public ExamGroupAdapter(List<ExamListBean.DataBean.ExamDetailBean> data) {
        super(R.layout.item_exam_group, data);
    }

    public void setSelectedPosition(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        // Both old and new rows are redrawn, shifted by the header count because adapter rows
        // include headers; e.g. with one header, moving from 0 to 2 refreshes rows 1 and 3.
        notifyItemChanged(old + getHeaderLayoutCount());
        notifyItemChanged(position + getHeaderLayoutCount());
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamListBean.DataBean.ExamDetailBean item) {
        helper.setText(R.id.tv_group_name, item.getExamName());
        // getItemPosition gives the item's index in the data list, so the comparison uses data
        // indexes, not adapter rows.
        helper.getView(R.id.tv_group_name).setSelected(getItemPosition(item) == selectedPosition);
    }
}
