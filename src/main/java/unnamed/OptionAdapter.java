package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.client.ytkorean.user_welfare.R;

import java.util.List;

/**
 * The options of a welfare question. Mode 1 lets several be chosen (selectedStates, 1 = chosen);
 * otherwise one (selectedPosition, -1 = none yet).
 */
public class OptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public final int mode;
    public int[] selectedStates;
    public int selectedPosition = -1;

    public OptionAdapter(List<String> options, int mode) {
        super(R.layout.item_welfare_option, options);
        this.mode = mode;
        if (mode == 1) {
            selectedStates = new int[options.size()];
        }
    }

    public void setSelectedPosition(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        if (old != -1) {
            notifyItemChanged(old);
        }
        notifyItemChanged(position);
    }

    /**
     * Row clicks go to the item click listener by the holder's adapter position. (BRVAH 3.0.14's
     * own click binding reads getBindingAdapterPosition, which RecyclerView 1.1 does not have.)
     */
    @Override
    protected void bindViewClickListener(final BaseViewHolder viewHolder, int viewType) {
        viewHolder.itemView.setOnClickListener(v -> {
            int position = viewHolder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && getOnItemClickListener() != null) {
                setOnItemClick(v, position - getHeaderLayoutCount());
            }
        });
    }

    private boolean isChosen(int position) {
        return mode == 1 ? selectedStates[position] == 1 : position == selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        int position = holder.getLayoutPosition();
        holder.setText(R.id.tv_welfare_option, item);
        holder.itemView.setSelected(isChosen(position));
        holder.getView(R.id.tv_welfare_option).setSelected(isChosen(position));
    }
}
