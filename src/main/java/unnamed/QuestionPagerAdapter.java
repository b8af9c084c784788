/*
 * Pages of passage sub-questions; the list of BaseViewContext pages goes unchanged to
 * ExamPagerAdapter.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * Pages of a passage's sub-questions.
 */
public class QuestionPagerAdapter extends ExamPagerAdapter {

    public QuestionPagerAdapter(FragmentManager fm, ArrayList<BaseViewContext> fragments) {
        super(fm, fragments);
    }
}
