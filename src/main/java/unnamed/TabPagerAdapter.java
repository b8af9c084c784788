/*
 * Serves fragments to a ViewPager by position and takes each page's title from the parallel titles
 * list. The page count follows the fragment list alone. So titles needs at least as many entries,
 * or getPageTitle fails for the extra positions. Both lists are kept by reference, not copied.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments with their titles, in the same order.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<? extends Fragment> fragments;
    private final List<String> titles;

    public TabPagerAdapter(FragmentManager fm, ArrayList<? extends Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
