package unnamed;

import com.raltavio.client.module.practice.LexiconUpdateBean;

/**
 * The practice finish screens (PracticeFinishActivity, PracticeErrorFinishActivity): ticking a
 * word puts it into the error book (status 3), unticking marks it known (status 2).
 */
public interface PracticeContract {
    interface PracticeView extends MvpView {
        void onLexiconUpdated(LexiconUpdateBean lexiconUpdateBean);

        void showMessage(String message);
    }
}
