package unnamed;

import android.view.View;

/**
 * Row holder whose clicks (on the views it sets itself on) go to the adapter's listener.
 */
public class ClickableViewHolder extends BaseViewHolder2 {

    public ClickableViewHolder(View itemView, AdapterListener listener) {
        super(itemView, listener);
    }
}
