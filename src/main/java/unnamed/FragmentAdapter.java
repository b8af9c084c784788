package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pager adapter over fragments; the screen gives getItem and getCount. Pages that are not
 * shown stay alive (FragmentPagerAdapter), so a page's fragment keeps its state.
 */
public abstract class FragmentAdapter extends FragmentPagerAdapter {

    public FragmentAdapter(FragmentManager fm) {
        super(fm);
    }
}
