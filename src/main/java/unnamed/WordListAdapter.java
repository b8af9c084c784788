package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltavio.client.R;
import com.raltavio.client.module.word.DetailWordBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Rows of a word list: the word, its reading and translation, a play button and the collect
 * mark. Taps on the row, the play button and the collect mark go to the item-child listener.
 */
public class WordListAdapter extends BaseQuickAdapter<DetailWordBean.DataBean, BaseViewHolder> {

    public WordListAdapter(List<? extends DetailWordBean.DataBean> data) {
        super(R.layout.item_word_list, new ArrayList<DetailWordBean.DataBean>(data));
        addChildClickViewIds(R.id.rl_word_item, R.id.iv_word_play, R.id.iv_word_collect);
    }

    public WordListAdapter(List<? extends DetailWordBean.DataBean> data, Context context) {
        this(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailWordBean.DataBean item) {
        helper.setText(R.id.tv_word_name, item.getWord());
        helper.setText(R.id.tv_word_pseudonym, TextUtils.isEmpty(item.getPseudonym()) ? "" : item.getPseudonym());
        helper.setText(R.id.tv_word_trans, TextUtils.isEmpty(item.getTranslation()) ? "" : item.getTranslation());
        helper.setImageResource(R.id.iv_word_collect, item.getIsCollection() == 1 ? R.drawable.collect_191126 : R.drawable.collect_no_191126);
        helper.setGone(R.id.iv_word_play, TextUtils.isEmpty(item.getAudio()));
    }

    /** Replaces the rows (a page of a subtype of word too). */
    public void setNewData(Collection<? extends DetailWordBean.DataBean> data) {
        setNewInstance(data == null ? new ArrayList<DetailWordBean.DataBean>() : new ArrayList<DetailWordBean.DataBean>(data));
    }

    /** Whether the empty view shows when there are no rows. */
    public void isUseEmpty(boolean useEmpty) {
        setUseEmpty(useEmpty);
    }

    public void setEmptyLayout(int layoutId) {
        setEmptyView(layoutId);
    }

    /** The empty view's frame (its views are found in it by id). */
    public View getEmptyView() {
        return getEmptyLayout();
    }

    /** Redraws the row of the item at position. */
    public void refreshNotifyItemChanged(int position) {
        notifyItemChanged(position + getHeaderLayoutCount());
    }

    public void refreshItem(int position) {
        refreshNotifyItemChanged(position);
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }
}
