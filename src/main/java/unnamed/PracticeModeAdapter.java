package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltavio.client.R;
import com.raltavio.client.module.word.PracticeModeBean;

import java.util.List;

/**
 * One cell per practice mode: its name and a check mark when selected. Modes whose status is not
 * 1 or 2 cannot be toggled and are shown dimmed. A tap on a cell is an item-child click.
 */
public class PracticeModeAdapter extends BaseQuickAdapter<PracticeModeBean.DataBean, BaseViewHolder> {

    public PracticeModeAdapter(List<PracticeModeBean.DataBean> data) {
        super(R.layout.item_practice_mode, data);
        addChildClickViewIds(R.id.rl_mode);
    }

    @Override
    protected void convert(BaseViewHolder holder, PracticeModeBean.DataBean item) {
        boolean selectable = item.getStatus() == 1 || item.getStatus() == 2;
        holder.setText(R.id.tv_mode_name, item.getName());
        holder.setImageResource(R.id.iv_mode_select, item.getIsSelect() != 0 ? R.drawable.ic_mode_selected : R.drawable.ic_mode_unselected);
        holder.getView(R.id.rl_mode).setAlpha(selectable ? 1f : 0.5f);
    }
}
