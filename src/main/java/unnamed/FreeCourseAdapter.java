/*
 * Binds each free course item of a class section to a row with its title and cover image.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ytejapanese.client.module_experience.R;

import java.util.List;

/** The free courses of the course tab: cover and title. */
public class FreeCourseAdapter extends BaseQuickAdapter<ClassData.Section.Item, BaseViewHolder> {

    public FreeCourseAdapter(List<ClassData.Section.Item> items) {
        super(R.layout.item_experience_course, items);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassData.Section.Item item) {
        holder.setText(R.id.tv_course_title, item.getTitle());
        // The cover is loaded through the shared ImageLoader from the item's image address into
        // iv_course.
        ImageLoader.with(getContext()).load(holder.getView(R.id.iv_course), item.getImageUrl());
    }
}
