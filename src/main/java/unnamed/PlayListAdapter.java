package unnamed;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltavio.client.R;
import com.raltavio.client.module.MusicInfo;

import java.util.List;

/**
 * The word radio's play list: each word with its translation; the word playing now is
 * highlighted and kept in view.
 */
public class PlayListAdapter extends BaseQuickAdapter<MusicInfo, BaseViewHolder> {

    private int playPosition = -1;
    private RecyclerView list;

    public PlayListAdapter(List<MusicInfo> data) {
        super(R.layout.item_radio_play_list, data);
    }

    /** Shows this adapter in the list (if not yet) and keeps the list to scroll it. */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        list = recyclerView;
        if (recyclerView.getAdapter() != this) {
            recyclerView.setAdapter(this);
        }
    }

    public int getPlayPosition() {
        return playPosition;
    }

    /** Moves the highlight to the word at position and scrolls it into view. */
    public void setPlayPosition(int position) {
        int old = playPosition;
        playPosition = position;
        if (old >= 0 && old < getData().size()) {
            notifyItemChanged(old);
        }
        if (position >= 0 && position < getData().size()) {
            notifyItemChanged(position);
            if (list != null) {
                list.smoothScrollToPosition(position);
            }
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MusicInfo item) {
        boolean current = holder.getAdapterPosition() - getHeaderLayoutCount() == playPosition;
        holder.setText(R.id.tv_play_word, item.word);
        holder.setText(R.id.tv_play_trans, item.trans);
        holder.setTextColor(R.id.tv_play_word, current ? Color.parseColor("#4c88ff") : Color.parseColor("#303030"));
        holder.setTextColor(R.id.tv_play_trans, current ? Color.parseColor("#4c88ff") : Color.parseColor("#999999"));
    }
}
