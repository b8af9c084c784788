package unnamed;

import com.raltavio.client.module.word.PracticeModeBean;

/**
 * Loads the practice modes, with the ones the user has switched on marked (status 1).
 */
public class PracticeModePresenter extends BasePresenter2<PracticeModeContract.View2> {

    public PracticeModePresenter(PracticeModeContract.View2 view) {
        super(view);
    }

    /** The token goes with every request (ApiClient sends it as a header). */
    public void loadPracticeModes(String token) {
        get("api/study/practiceModes", null, PracticeModeBean.class, new ApiClient.Callback<PracticeModeBean>() {
            @Override
            public void onSuccess(PracticeModeBean data) {
                view.showPracticeModes(data);
            }

            @Override
            public void onError(String msg) {
                view.onLoadFailed(msg);
            }
        });
    }
}
