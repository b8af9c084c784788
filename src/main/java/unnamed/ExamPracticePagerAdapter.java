package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.raltavio.client.module.exam.ExamQuestionListBean;
import com.raltavio.client.ui.exam.practice.ExamPracticeFragment;

import java.util.ArrayList;

/**
 * The practice's pages, one per question (a passage with its sub-questions is one page). The
 * read-only and show-answer flags are kept for pages made later; the pages read the practice's
 * mode when they are made and follow the exam events after.
 */
public class ExamPracticePagerAdapter extends FragmentStatePagerAdapter {

    private final ArrayList<ExamQuestionListBean.DataBean.QuestionListBean> questions;
    private boolean readOnly;
    private boolean showAnswer;

    public ExamPracticePagerAdapter(FragmentManager fm, ArrayList<ExamQuestionListBean.DataBean.QuestionListBean> questions) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.questions = questions;
    }

    @Override
    public Fragment getItem(int position) {
        return ExamPracticeFragment.newInstance(questions.get(position), position);
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    public void setReadOnly(boolean readOnly) {
        if (this.readOnly != readOnly) {
            this.readOnly = readOnly;
            notifyDataSetChanged();
        }
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setShowAnswer(boolean showAnswer) {
        if (this.showAnswer != showAnswer) {
            this.showAnswer = showAnswer;
            notifyDataSetChanged();
        }
    }

    public boolean isShowAnswer() {
        return showAnswer;
    }
}
