package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltavio.client.R;
import com.raltavio.client.module.review.ReviewGroupBean;

import java.util.List;

/**
 * The review grid's cells: a unit's name and its number of words due for review; a unit not yet
 * studied (status 0) shows a lock. A tap on the cell (rl_group) reaches the child click listener.
 */
public class ReviewGroupAdapter extends BaseQuickAdapter<ReviewGroupBean.DataBean, BaseViewHolder> {

    public ReviewGroupAdapter(List<ReviewGroupBean.DataBean> data) {
        super(R.layout.item_review_group, data);
        addChildClickViewIds(R.id.rl_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReviewGroupBean.DataBean item) {
        helper.setText(R.id.tv_group_name, item.getName());
        helper.setText(R.id.tv_review_num, "待复习" + item.getReviewCount() + "词");
        helper.setGone(R.id.iv_lock, item.getStatus() != 0);
    }
}
