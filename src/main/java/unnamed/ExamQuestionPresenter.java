package unnamed;

/**
 * Presenter of a practice page; the page reads its question from its arguments and asks the
 * backend nothing itself.
 */
public class ExamQuestionPresenter extends BasePresenter2<ExamPracticeContract.ExamQuestionView> {

    public ExamQuestionPresenter(ExamPracticeContract.ExamQuestionView view) {
        super(view);
    }
}
