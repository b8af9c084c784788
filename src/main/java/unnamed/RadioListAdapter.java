package unnamed;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltavio.client.R;
import com.raltavio.client.module.radio.RadioListBean;

import java.util.List;

/**
 * The radio lists (all / learned / mastered / collected / wrong words) with their word counts; a
 * tap on a row comes as an item child click of the row (R.id.rl_radio_item).
 */
public class RadioListAdapter extends BaseQuickAdapter<RadioListBean, BaseViewHolder> {

    public RadioListAdapter(List<RadioListBean> data) {
        super(R.layout.item_radio_list, data);
        addChildClickViewIds(R.id.rl_radio_item);
    }

    /** Shows these rows instead of the ones before. */
    public void replaceData(List<RadioListBean> data) {
        setList(data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RadioListBean item) {
        holder.setText(R.id.tv_radio_name, item.getName());
        holder.setText(R.id.tv_radio_count, item.getCount() + "词");
    }
}
