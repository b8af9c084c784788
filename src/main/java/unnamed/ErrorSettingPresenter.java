/*
 * Fetches the practice modes for the given user with one GET and passes the result to the view's
 * onPracticeModesLoaded, or the error message to showError.
 */
package unnamed;

import com.raltavio.client.module.word.PracticeModeBean;

import java.util.HashMap;
import java.util.Map;

public class ErrorSettingPresenter extends BasePresenter2<ErrorSettingContract.ErrorSettingView> {

    public ErrorSettingPresenter(ErrorSettingContract.ErrorSettingView view) {
        super(view);
    }

    /** The practice modes for an error-word practice, with the user's choice. */
    public void getPracticeModes(String userId) {
        Map<String, Object> params = new HashMap<>();
        // The user id goes as the uid query parameter, the same key the error word calls use.
        params.put("uid", userId);
        get("api/error/modes", params, PracticeModeBean.class, new ApiClient.Callback<PracticeModeBean>() {
            @Override
            public void onSuccess(PracticeModeBean data) {
                view.onPracticeModesLoaded(data);
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }
        });
    }
}
