/*
 * Serves a fixed list of fragments as pager pages, one per position, with the page count taken
 * from the list size.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of fragments, one per tab.
 */
public class ExamPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<BaseViewContext> fragments;

    public ExamPagerAdapter(FragmentManager fm, ArrayList<BaseViewContext> fragments) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT makes the pager report page changes through
        // setUserVisibleHint.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
