package unnamed;

import com.raltavio.client.module.error.ErrorWordListBean;
import com.raltavio.client.module.practice.LexiconUpdateBean;

/**
 * ErrorWordListActivity: the user's error words page by page, and collecting one of them.
 */
public interface ErrorWordListContract {
    interface ErrorWordListView extends MvpView {
        void onWordsLoaded(ErrorWordListBean bean);

        void onCollectResult(LexiconUpdateBean bean);

        void onMessage(String message);

        void showError(String message);
    }
}
