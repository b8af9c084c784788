package unnamed;

/**
 * A group of papers (its sets).
 */
public interface ExamGroupContract {
    interface View extends MvpView {
        void onExamGroupLoaded();
    }
}
