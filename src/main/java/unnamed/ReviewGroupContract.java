/*
 * Callbacks the review grid screen implements: loaded units, a unit's groups, a group's words, a
 * lexicon update, and four kinds of message.
 */
package unnamed;

import com.raltavio.client.module.practice.LexiconUpdateBean;
import com.raltavio.client.module.review.ReviewGroupBean;
import com.raltavio.client.module.unit.GroupListBean;
import com.raltavio.client.module.word.DetailWordListBean;

/**
 * ReviewGroupActivity: the review grid of the current lexicon.
 */
public interface ReviewGroupContract {
    interface View extends MvpView {
        /**
         * ReviewGroupPresenter sends loaded units here, but reports its load failures through
         * showMessage, not showError.
         */
        void showReviewGroups(ReviewGroupBean reviewGroupBean);

        void showGroupList(GroupListBean groupListBean);

        void updateWordList(DetailWordListBean wordListBean);

        void onLexiconUpdated(LexiconUpdateBean lexiconUpdateBean);

        void showMessage(String msg);

        void showError(String errorMsg);

        void showSuccess(String msg);

        void showWarning(String msg);
    }
}
