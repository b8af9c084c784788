package unnamed;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * Pages of the handed-in papers, one per exam category.
 */
public class PaperPagerAdapter extends ExamPagerAdapter {

    public PaperPagerAdapter(FragmentManager fm, ArrayList<BaseViewContext> fragments) {
        super(fm, fragments);
    }
}
