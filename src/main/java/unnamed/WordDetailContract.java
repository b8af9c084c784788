package unnamed;

import com.raltavio.client.module.practice.LexiconUpdateBean;
import com.raltavio.client.module.word.DetailWordListBean;

/**
 * Studying a group word by word. View2 is the study screen (word list, collect, status and
 * submit answers); IView the large word view, which only takes the refreshed lexicon counts.
 */
public interface WordDetailContract {

    interface View2 extends MvpView {
        void onWordListLoaded(DetailWordListBean data);

        void onWordListFailed(String msg);

        void onCollectResult(LexiconUpdateBean data);

        void onCollectFailed(String msg);

        void onLexiconUpdated(LexiconUpdateBean data);

        void onLexiconUpdateFailed(String msg);
    }

    interface IView extends MvpView {
        void onWordListLoaded(DetailWordListBean jsonBean);

        void onUpdateLexicon(LexiconUpdateBean jsonBean);

        void onLexiconLoaded(LexiconUpdateBean jsonBean);

        void onError(String msg);

        void onToast(String msg);

        void onFailure(String msg);
    }
}
