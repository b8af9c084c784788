package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ytejapanese.client.module_experience.R;

import java.util.List;

/**
 * The sub items shown when a supervise class row is opened: one title per line.
 */
public class ExpandItemAdapter extends BaseQuickAdapter<SuperviseBean.Data.Chapter.TabGroup.TabItem.SubItem, BaseViewHolder> {

    public ExpandItemAdapter(List<SuperviseBean.Data.Chapter.TabGroup.TabItem.SubItem> data) {
        super(R.layout.item_supervise_expand, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SuperviseBean.Data.Chapter.TabGroup.TabItem.SubItem item) {
        holder.setText(R.id.tv_expand_title, item.getTitle());
    }
}
