package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ytejapanese.client.module_experience.R;

import java.util.List;

/**
 * The self-study classes: title, a lock on the paid ones (type other than 0), and the practice
 * button, whose tap reaches the item click listener with the button as the view.
 */
public class SelfClassAdapter extends BaseQuickAdapter<SelfClassData.FilterSection.PracticeItem, BaseViewHolder> {

    public SelfClassAdapter(List<SelfClassData.FilterSection.PracticeItem> items) {
        super(R.layout.item_self_class, items);
    }

    /** Replaces the list with a first page. */
    public void setData(List<SelfClassData.FilterSection.PracticeItem> items) {
        setList(items);
    }

    @Override
    protected void convert(final BaseViewHolder holder, SelfClassData.FilterSection.PracticeItem item) {
        holder.setText(R.id.tv_self_title, item.getTitle());
        holder.setGone(R.id.iv_self_lock, item.getType() == 0);
        holder.setGone(R.id.tv_go_practice, item.getCode() == null || item.getCode().isEmpty());
        holder.getView(R.id.tv_go_practice).setOnClickListener(v -> {
            int position = holder.getAdapterPosition() - getHeaderLayoutCount();
            if (getOnItemClickListener() != null && position >= 0) {
                getOnItemClickListener().onItemClick(this, v, position);
            }
        });
    }
}
