package unnamed;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/** The course tab's pages of supervised courses (a TabPagerAdapter). */
public class ExperiencePagerAdapter extends TabPagerAdapter {

    public ExperiencePagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
