package unnamed;

import com.raltavio.client.module.unit.GroupListBean;
import com.raltavio.client.module.unit.UnitListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the units of a lexicon (with the user's progress) and the word groups of a lesson.
 */
public class UnitPresenter extends BasePresenter2<UnitContract.ListView> {

    public UnitPresenter(UnitContract.ListView view) {
        super(view);
    }

    /** The units (with their lessons) of the lexicon bookId. */
    public void getUnitList(int bookId) {
        Map<String, Object> params = new HashMap<>();
        params.put("lexiconId", bookId);
        get("api/study/units", params, UnitListBean.class, new ApiClient.Callback<UnitListBean>() {
            @Override
            public void onSuccess(UnitListBean data) {
                view.onUnitListSuccess(data);
            }

            @Override
            public void onError(String msg) {
                view.onUnitListError(msg);
            }
        });
    }

    /** The word groups of the lesson lessonId, with the user's state of each. */
    public void getGroupList(int lessonId) {
        Map<String, Object> params = new HashMap<>();
        params.put("lessonId", lessonId);
        get("api/study/groups", params, GroupListBean.class, new ApiClient.Callback<GroupListBean>() {
            @Override
            public void onSuccess(GroupListBean data) {
                view.onGroupListSuccess(data);
            }

            @Override
            public void onError(String msg) {
                view.onGroupListError(msg);
            }
        });
    }
}
