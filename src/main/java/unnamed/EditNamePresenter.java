/*
 * Posts the new nickname in a one-field body through the inherited post() helper, then hands the
 * reply to the view's onSuccess or the error text to showError.
 */
package unnamed;

import com.raltavio.client.module.BaseData;

import java.util.HashMap;
import java.util.Map;

/**
 * Saves the user's new nickname on the server.
 */
public class EditNamePresenter extends BasePresenter2<EditNameContract.EditNameView> {

    public EditNamePresenter(EditNameContract.EditNameView view) {
        super(view);
    }

    public void updateName(String nickName) {
        Map<String, Object> body = new HashMap<>();
        // The nickname is sent as given; nothing here trims it or rejects an empty one.
        body.put("nickName", nickName);
        post("api/user/updateName", body, BaseData.class, new ApiClient.Callback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                view.onSuccess(data);
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }
        });
    }
}
