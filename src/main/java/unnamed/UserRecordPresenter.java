/*
 * Turns the records screen's two requests into the base presenter's get and post calls and hands
 * each answer to the view unchanged. A load sends pageSize and page as request parameters, and a
 * delete posts the record id. Each call reports failure through its own callback, so the screen
 * can tell a failed page from a failed delete.
 */
package unnamed;

import com.raltavio.client.module.BaseData;
import com.raltavio.client.module.user.UserRecordBean;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's records, a page at a time, and deleting one.
 */
public class UserRecordPresenter extends BasePresenter2<UserRecordContract.View> {

    public UserRecordPresenter(UserRecordContract.View view) {
        super(view);
    }

    public void loadRecords(int pageSize, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("page", page);
        get("api/user/records", params, UserRecordBean.class, new ApiClient.Callback<UserRecordBean>() {
            @Override
            public void onSuccess(UserRecordBean data) {
                view.showRecords(data);
            }

            @Override
            public void onError(String msg) {
                // A load failure goes to showLoadError, while a delete failure below goes to the
                // general showMessage.
                view.showLoadError(msg);
            }
        });
    }

    public void deleteRecord(int recordId) {
        Map<String, Object> body = new HashMap<>();
        body.put("id", recordId);
        post("api/user/records/delete", body, BaseData.class, new ApiClient.Callback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                view.onDeleteSucceeded(data);
            }

            @Override
            public void onError(String msg) {
                view.showMessage(msg);
            }
        });
    }
}
