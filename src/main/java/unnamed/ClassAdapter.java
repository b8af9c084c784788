package unnamed;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ytejapanese.client.module_experience.R;

import java.util.List;

/**
 * The public classes' catalog below the banner header; the selected class (by adapter position,
 * header included) is highlighted, and each group's first class shows the group mark.
 */
public class ClassAdapter extends BaseQuickAdapter<CatalogResponse.Group.Item, BaseViewHolder> {
    private int selectedPosition = -1;

    public ClassAdapter(List<CatalogResponse.Group.Item> items) {
        super(R.layout.item_public_class, items);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, CatalogResponse.Group.Item item) {
        boolean selected = holder.getAdapterPosition() == selectedPosition;
        holder.setText(R.id.tv_class_title, item.getTitle());
        holder.setText(R.id.tv_class_teacher, item.getTeacher());
        holder.setGone(R.id.tv_class_first, !item.isFirst());
        holder.setTextColor(R.id.tv_class_title, selected ? Color.parseColor("#FF5492") : Color.parseColor("#333333"));
        holder.itemView.setSelected(selected);
    }
}
