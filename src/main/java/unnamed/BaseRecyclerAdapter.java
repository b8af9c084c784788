package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T. Subclasses create their holders and bind them in
 * onBindViewHolder(BaseViewHolder2, int); row clicks go to the AdapterListener given here.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<T> data = new ArrayList<>();
    private AdapterListener listener;
    private Context context;

    public BaseRecyclerAdapter() {
    }

    public BaseRecyclerAdapter(AdapterListener listener) {
        this.listener = listener;
    }

    public abstract void onBindViewHolder(BaseViewHolder2 holder, int position);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((BaseViewHolder2) holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Replaces the rows with a copy of the list; null clears them.
     */
    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public List<T> getDataList() {
        return data;
    }

    /** Same as setData (the name some screens use). */
    public void setNewData(List<T> list) {
        setData(list);
    }

    /** Adds the rows of list after the present ones (the next page). */
    public void addData(List<T> list) {
        if (list != null && !list.isEmpty()) {
            int start = data.size();
            data.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }
    }

    /** Takes the row at position out of the list. */
    public void removeItem(int position) {
        if (position >= 0 && position < data.size()) {
            data.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, data.size() - position);
        }
    }

    /** Draws the row at position again (e.g. after a swipe that was not confirmed). */
    public void reShowItem(int position) {
        notifyItemChanged(position);
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public AdapterListener getListener() {
        return listener;
    }

    public AdapterListener getAdapterListener() {
        return listener;
    }

    /**
     * The context of the list this adapter shows in (set once it is attached or inflates a row).
     */
    public Context getContext() {
        return context;
    }

    /**
     * Inflates a row layout into the list without attaching it.
     */
    protected View inflate(int layoutId, ViewGroup parent) {
        context = parent.getContext();
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    protected View inflateView(int layoutId, ViewGroup parent) {
        return inflate(layoutId, parent);
    }
}
