package unnamed;

/**
 * Contract of the welfare question screen: the next question, and the step to the loading
 * screen once all are answered.
 */
public interface QuestionContract {

    interface View extends MvpView {
        void onQuestionLoaded(QuestionResult data);

        void navigateToLoading(String questionId);

        void showToast(String msg);
    }
}
