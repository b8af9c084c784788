package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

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

    /**
     * Clicks on the child views named by addChildClickViewIds go to the item child click listener
     * by the holder's adapter position. (BRVAH 3.0.14's own click binding reads
     * getBindingAdapterPosition, which RecyclerView 1.1 does not have.)
     */
    @Override
    protected void bindViewClickListener(final BaseViewHolder viewHolder, int viewType) {
        for (int id : getChildClickViewIds()) {
            View child = viewHolder.itemView.findViewById(id);
            if (child == null) {
                continue;
            }
            child.setOnClickListener(v -> {
                int position = viewHolder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && getOnItemChildClickListener() != null) {
                    setOnItemChildClick(v, position - getHeaderLayoutCount());
                }
            });
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RadioListBean item) {
        holder.setText(R.id.tv_radio_name, item.getName());
        holder.setText(R.id.tv_radio_count, item.getCount() + "词");
    }
}
