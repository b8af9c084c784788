/*
 * Posts a live-class sign-up carrying the class id. It tells the view either that it succeeded,
 * with no data passed on, or the error message.
 */
package unnamed;

import com.raltavio.client.module.BaseData;

import java.util.HashMap;
import java.util.Map;

/**
 * Signs the logged-in user up for a live class.
 */
public class TopBannerPresenter extends BasePresenter {

    public TopBannerPresenter(TopBannerContract.TopBannerView view) {
        super(view);
    }

    public void signUp(int liveId) {
        Map<String, Object> body = new HashMap<>();
        body.put("id", liveId);
        // The answer is parsed only as BaseData and its content is not read.
        post("api/course/live/sign", body, BaseData.class, new ApiClient.Callback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                ((TopBannerContract.TopBannerView) view).onSignUpSuccess();
            }

            @Override
            public void onError(String msg) {
                ((TopBannerContract.TopBannerView) view).showMessage(msg);
            }
        });
    }
}
