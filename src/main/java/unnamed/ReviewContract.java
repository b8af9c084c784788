package unnamed;

import com.raltavio.client.module.practice.LexiconUpdateBean;
import com.raltavio.client.module.review.ReviewGroupBean;
import com.raltavio.client.module.unit.GroupListBean;
import com.raltavio.client.module.word.DetailWordListBean;

/**
 * The review screens (ReviewGroupUnitActivity, ReviewWordListActivity): the units to review, a
 * unit's groups, a group's words due for review, and collecting one of them.
 */
public interface ReviewContract {
    interface View extends MvpView {
        void onReviewGroupLoaded(ReviewGroupBean reviewGroupBean);

        void onLoadError(String msg);

        void onGroupListLoaded(GroupListBean groupListBean);

        void onGroupError(String msg);

        void onWordListLoaded(DetailWordListBean detailWordListBean);

        void onWordError(String msg);

        void onCollectUpdated(LexiconUpdateBean bean);

        void onUpdateError(String msg);
    }
}
