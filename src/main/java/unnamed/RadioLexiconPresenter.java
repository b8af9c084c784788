/*
 * Requests the user detail without parameters and passes it to the view only when both the
 * response and its data are present.
 */
package unnamed;

import com.raltavio.client.module.user.UserDetailBean;

/**
 * Loads the signed-in user's details, so the radio entry knows the user's current lexicon.
 */
public class RadioLexiconPresenter extends BasePresenter2<RadioLexiconContract.View> {

    public RadioLexiconPresenter(RadioLexiconContract.View view) {
        super(view);
    }

    public void loadData() {
        get("api/user/detail", null, UserDetailBean.class, new ApiClient.Callback<UserDetailBean>() {
            @Override
            public void onSuccess(UserDetailBean data) {
                if (data != null && data.getData() != null) {
                    view.onUserInfoLoaded(data);
                }
            }

            // Failures are dropped: the view gets no call on an error, nor when the data is
            // missing.
            @Override
            public void onError(String msg) {
            }
        });
    }
}
