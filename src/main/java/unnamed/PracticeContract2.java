package unnamed;

import com.raltavio.client.module.practice.LexiconUpdateBean;
import com.raltavio.client.module.practice.PracticeListBean;
import com.raltavio.client.module.word.DetailWordBean;
import com.raltavio.client.widgets.WordDetailView;

/**
 * The unit/group practice screen (PracticeWordUnitActivity): the same calls as the word practice,
 * under the names that screen uses.
 */
public interface PracticeContract2 {
    interface PracticeView extends MvpView {
        void showPracticeList(PracticeListBean practiceListBean);

        /** The question list could not be loaded. */
        void onLoadFailed(String message);

        void onCollectSuccess(LexiconUpdateBean lexiconUpdateBean);

        void showMessage(String message);

        /** A status change or the round's submit was stored; ignoreTip is true for "mastered" taps. */
        void onMasterUpdated(LexiconUpdateBean lexiconUpdateBean, boolean ignoreTip);

        void onOperationError(String errorTip);

        void showWordDetail(DetailWordBean wordBean, WordDetailView wordDetailView);

        /** A word's audio finished playing. */
        void onPlayDone(String word);
    }
}
