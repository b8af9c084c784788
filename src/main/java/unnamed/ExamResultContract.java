/*
 * The result view's contract: the loaded report of a handed-in paper, or an error message.
 */
package unnamed;

import com.raltavio.client.module.exam.ExamResultBean;

/**
 * A handed-in paper's report.
 */
public interface ExamResultContract {
    interface View extends MvpView {
        void onResultLoaded(ExamResultBean resultBean);

        void showError(String s);
    }
}
