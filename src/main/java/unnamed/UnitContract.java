package unnamed;

import com.raltavio.client.module.unit.GroupListBean;
import com.raltavio.client.module.unit.UnitListBean;

/**
 * The units of the study lexicon and the word groups of one lesson.
 */
public interface UnitContract {

    interface ListView extends MvpView {
        void onUnitListSuccess(UnitListBean response);

        void onUnitListError(String errMsg);

        void onGroupListSuccess(GroupListBean response);

        void onGroupListError(String msg);
    }
}
