package unnamed;

import com.client.ytkorean.library_base.module.lexicon.LexiconInfoBean;
import com.raltavio.client.module.practice.LexiconUpdateBean;
import com.raltavio.client.module.word.WordListBean;

/**
 * WordCollectActivity: the lexicons to switch between, the collected words of one lexicon page by
 * page, and uncollecting a word.
 */
public interface WordCollectContract {
    interface WordCollectView extends MvpView {
        void onLexiconLoaded(LexiconInfoBean lexiconInfoBean);

        void onRequestError(String msg);

        void onWordListLoaded(WordListBean wordListBean);

        void onLoadError(String msg);

        void onCollectResult(LexiconUpdateBean updateBean);

        void onCollectError(String message);
    }
}
