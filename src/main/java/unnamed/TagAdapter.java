package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ytejapanese.client.module_experience.R;

import java.util.List;

/** The tag strip of a public class: each tag, a divider after all but the last. */
public class TagAdapter extends BaseQuickAdapter<VideoTag, BaseViewHolder> {

    public TagAdapter(List<VideoTag> tags) {
        super(R.layout.item_video_tag, tags);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoTag tag) {
        holder.setText(R.id.tv_tag, tag.getName());
        holder.setGone(R.id.v_tag_divider, tag.isLast());
    }
}
