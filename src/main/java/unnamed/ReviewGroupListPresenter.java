/*
 * Requests one unit's review groups and hands either the reply or the error message to the screen.
 */
package unnamed;

import com.raltavio.client.module.unit.GroupListBean;

import java.util.HashMap;
import java.util.Map;

public class ReviewGroupListPresenter extends BasePresenter2<ReviewGroupListContract.View> {

    public ReviewGroupListPresenter(ReviewGroupListContract.View view) {
        super(view);
    }

    /** The groups of the unit (lesson), each with its review state. */
    public void loadGroupList(int lessonId) {
        Map<String, Object> params = new HashMap<>();
        // The lesson id goes under the key unitId, the same endpoint and key that
        // ReviewPresenter.getGroupList uses.
        params.put("unitId", lessonId);
        get("api/review/groups", params, GroupListBean.class, new ApiClient.Callback<GroupListBean>() {
            @Override
            public void onSuccess(GroupListBean data) {
                view.showGroupList(data);
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }
        });
    }
}
