package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of BaseRecyclerAdapter. It is a click listener: a holder sets itself on the views
 * it wants clicks from, and each click goes to the adapter's listener with the row position.
 */
public class BaseViewHolder2<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final AdapterListener listener;

    public BaseViewHolder2(View itemView) {
        this(itemView, null);
    }

    public BaseViewHolder2(View itemView, AdapterListener listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onItemClick(view, position);
        }
    }
}
