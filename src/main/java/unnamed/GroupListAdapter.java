package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltavio.client.R;
import com.raltavio.client.module.unit.GroupListBean;

import java.util.List;

/**
 * The groups of a unit in the review grid: "第N组" and its word count; a group not yet studied
 * (status 0) shows a lock. A tap on the cell (rl_group) reaches the child click listener.
 */
public class GroupListAdapter extends BaseQuickAdapter<GroupListBean.DataBean, BaseViewHolder> {

    public GroupListAdapter(List<GroupListBean.DataBean> data) {
        super(R.layout.item_review_group, data);
        addChildClickViewIds(R.id.rl_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupListBean.DataBean item) {
        helper.setText(R.id.tv_group_name, "第" + item.getGroupNum() + "组");
        helper.setText(R.id.tv_review_num, item.getWordCount() + "词");
        helper.setGone(R.id.iv_lock, item.getStatus() != 0);
    }
}
