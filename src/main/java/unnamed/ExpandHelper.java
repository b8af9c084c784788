package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps which rows of an expandable list are open. A row holder implements {@link Expandable};
 * the adapter calls {@link Callback#onBind} on every bind and {@link Callback#onToggle} on a tap,
 * and the helper shows or hides the row's expandable view. With the config enabled the change is
 * animated, otherwise it is immediate.
 */
public class ExpandHelper {

    private static final ExpandHelper INSTANCE = new ExpandHelper();

    private final Set<Integer> expandedPositions = new HashSet<>();
    private final Config config = new Config();

    private ExpandHelper() {
    }

    public static ExpandHelper getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * Closes every row, for a new list.
     */
    public void reset() {
        expandedPositions.clear();
    }

    /**
     * Turns the view from one angle to the other (degrees).
     */
    public void rotate(View view, float from, float to) {
        if (view == null) {
            return;
        }
        if (config.isEnabled()) {
            ObjectAnimator.ofFloat(view, "rotation", from, to).setDuration(config.getDuration()).start();
        } else {
            view.setRotation(to);
        }
    }

    public <VH extends RecyclerView.ViewHolder & Expandable> Callback<VH> getCallback() {
        return new Callback<VH>() {
            @Override
            public void onBind(VH holder, int position) {
                show(holder.getExpandableView(), expandedPositions.contains(position), false);
            }

            @Override
            public void onToggle(VH holder) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                boolean expanded = !expandedPositions.remove(position);
                if (expanded) {
                    expandedPositions.add(position);
                }
                show(holder.getExpandableView(), expanded, config.isEnabled());
                holder.onExpandStateChanged(expanded);
            }
        };
    }

    /**
     * The same helper for rows written against the names ExpandViewHolder / ExpandListener:
     * bind(holder, position) on every bind, toggle(holder) on a tap.
     */
    public <VH extends RecyclerView.ViewHolder & ExpandViewHolder> ExpandListener<VH> getExpandListener() {
        return new ExpandListener<VH>() {
            @Override
            public void bind(VH holder, int position) {
                show(holder.getExpandableView(), expandedPositions.contains(position), false);
            }

            @Override
            public void toggle(VH holder) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                boolean expanded = !expandedPositions.remove(position);
                if (expanded) {
                    expandedPositions.add(position);
                }
                show(holder.getExpandableView(), expanded, config.isEnabled());
                holder.onExpandChanged(expanded);
            }
        };
    }

    private void show(final View view, boolean expanded, boolean animate) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        if (expanded) {
            view.setVisibility(View.VISIBLE);
            if (animate) {
                view.animate().alpha(1f).setDuration(config.getDuration()).start();
            } else {
                view.setAlpha(1f);
            }
        } else if (animate) {
            view.animate().alpha(0f).setDuration(config.getDuration()).withEndAction(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.GONE);
                }
            }).start();
        } else {
            view.setAlpha(0f);
            view.setVisibility(View.GONE);
        }
    }

    /**
     * A row that opens and closes.
     */
    public interface Expandable {
        View getExpandableView();

        void onExpandStateChanged(boolean expanded);
    }

    /** A row that opens and closes (the names the unit list uses). */
    public interface ExpandViewHolder {
        View getExpandableView();

        void onExpandChanged(boolean expand);
    }

    public interface ExpandListener<VH> {
        void bind(VH holder, int position);

        void toggle(VH holder);
    }

    public interface Callback<VH> {
        void onBind(VH holder, int position);

        void onToggle(VH holder);
    }

    /**
     * enabled turns the expand and arrow animations on.
     */
    public static class Config {
        private boolean enabled = true;
        private long duration = 200;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public long getDuration() {
            return duration;
        }
    }
}
