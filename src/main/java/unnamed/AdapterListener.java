package unnamed;

import android.view.View;

/**
 * Click on a row (or a view inside it) of a BaseRecyclerAdapter list.
 */
public interface AdapterListener {

    void onItemClick(View view, int position);
}
