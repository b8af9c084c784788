package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells a card list's screen which card is on screen: once the list settles after a scroll (and
 * after the first layout with data), the listener gets the position of the card shown.
 */
public class RecyclerItemClickHelper extends RecyclerView.OnScrollListener {

    public interface ItemClickListener {
        void onPageChanged(int position);
    }

    private final ItemClickListener listener;
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            report();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            report();
        }
    };
    private RecyclerView recyclerView;
    private boolean firstShown;

    public RecyclerItemClickHelper(ItemClickListener listener) {
        this.listener = listener;
    }

    public void attach(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(this);
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().registerAdapterDataObserver(observer);
        }
    }

    public void detach(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        recyclerView.removeOnScrollListener(this);
        if (recyclerView.getAdapter() != null) {
            try {
                recyclerView.getAdapter().unregisterAdapterDataObserver(observer);
            } catch (IllegalStateException ignored) {
                // was not registered
            }
        }
        this.recyclerView = null;
    }

    /**
     * RecyclerView calls this with no movement right after a layout that changed the shown cards:
     * the first such layout with cards is when the list first shows its data.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dx == 0 && dy == 0 && !firstShown && recyclerView.getChildCount() > 0) {
            firstShown = true;
            shown.run();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            report();
        }
    }

    private void report() {
        if (recyclerView != null) {
            // after the data change has been laid out
            recyclerView.post(shown);
        }
    }

    private final Runnable shown = new Runnable() {
        @Override
        public void run() {
            RecyclerView view = recyclerView;
            if (view == null || !(view.getLayoutManager() instanceof LinearLayoutManager)
                    || view.getAdapter() == null || view.getAdapter().getItemCount() == 0) {
                return;
            }
            LinearLayoutManager manager = (LinearLayoutManager) view.getLayoutManager();
            int position = manager.findFirstCompletelyVisibleItemPosition();
            if (position == RecyclerView.NO_POSITION) {
                position = manager.findFirstVisibleItemPosition();
            }
            if (position != RecyclerView.NO_POSITION) {
                listener.onPageChanged(position);
            }
        }
    };
}
