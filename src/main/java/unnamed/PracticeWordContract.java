package unnamed;

import com.raltavio.client.module.practice.LexiconUpdateBean;
import com.raltavio.client.module.practice.PracticeListBean;
import com.raltavio.client.module.word.DetailWordBean;
import com.raltavio.client.widgets.WordDetailView;

/**
 * The word practice screen (PracticeWordActivity): its question list (practice, error or
 * collected words), collecting, word status changes, the round's submit and the word details.
 */
public interface PracticeWordContract {
    interface PracticeView extends MvpView {
        void onPracticeListSuccess(PracticeListBean practiceList);

        void onPracticeListFail(String errorMsg);

        void onCollectSuccess(LexiconUpdateBean lexiconUpdateBean);

        void onCollectFail(String message);

        /** Also answers the submit of the round (isFinish false). */
        void onUpdateStatusSuccess(LexiconUpdateBean lexiconUpdateBean, boolean isFinish);

        void onUpdateStatusFail(String message);

        void onWordDetailSuccess(DetailWordBean detailWordBean, WordDetailView wordDetailView);

        void onWordDetailFail(String errorMsg);
    }
}
