/*
 * Callbacks for one unit's review groups; ReviewGroupListPresenter uses only showGroupList and
 * showError.
 */
package unnamed;

import com.raltavio.client.module.unit.GroupListBean;
import com.raltavio.client.module.unit.UnitListBean;

/**
 * ReviewGroupListActivity: one unit's groups to review.
 */
public interface ReviewGroupListContract {
    interface View extends MvpView {
        void showGroupList(GroupListBean groupListBean);

        void showUnitList(UnitListBean bean);

        void showMessage(String msg);

        void showError(String errorMsg);
    }
}
