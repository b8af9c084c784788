package unnamed;

import com.raltavio.client.module.practice.LexiconUpdateBean;
import com.raltavio.client.module.word.WordListBean;

/**
 * A lexicon's word lists (all / learned / mastered / collected), page by page, and collecting
 * a word of the list. The list screen's header and its pages take different answers; what a
 * view does not take is left empty.
 */
public interface WordListContract {

    interface WordListView extends MvpView {
        void onWordListLoaded(WordListBean wordListBean);

        default void onLexiconUpdated(LexiconUpdateBean updateBean) {
        }

        default void onCollectResult(LexiconUpdateBean data) {
        }

        default void showError(String errorMsg) {
        }

        default void showLoading(String info) {
        }

        default void stopRefresh() {
        }

        void showToast(String toast);
    }
}
