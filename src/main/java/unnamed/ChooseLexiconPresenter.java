/*
 * Sends three requests through BasePresenter2's get and post and reports each outcome to the
 * view's matching success or fail method: a GET of api/lexicon/list with no parameters, and POSTs
 * to api/lexicon/change and api/lexicon/reset whose body is a map with the single key lexiconId.
 */
package unnamed;

import com.client.ytkorean.library_base.module.lexicon.LexiconInfoBean;
import com.raltavio.client.module.BaseData;

import java.util.HashMap;
import java.util.Map;

/**
 * The lexicon catalogue with the user's progress, changing the user's study lexicon and resetting
 * the progress in one lexicon.
 */
public class ChooseLexiconPresenter extends BasePresenter2<LexiconContract.Callback> {

    public ChooseLexiconPresenter(LexiconContract.Callback view) {
        super(view);
    }

    public void loadLexiconList() {
        // Called without a null check, so this needs an attached view. Only the list request shows
        // a loading state, which is why both of its branches hide it before reporting.
        view.showLoading();
        get("api/lexicon/list", null, LexiconInfoBean.class, new ApiClient.Callback<LexiconInfoBean>() {
            @Override
            public void onSuccess(LexiconInfoBean data) {
                view.hideLoading();
                view.onLexiconListSuccess(data);
            }

            @Override
            public void onError(String msg) {
                view.hideLoading();
                view.onLexiconListFail(msg);
            }
        });
    }

    public void changeLexicon(int lexiconId) {
        Map<String, Object> body = new HashMap<>();
        // The change request shows no loading state; its outcome goes straight to the view.
        body.put("lexiconId", lexiconId);
        post("api/lexicon/change", body, BaseData.class, new ApiClient.Callback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                view.onChangeLexiconSuccess(data);
            }

            @Override
            public void onError(String msg) {
                view.onChangeLexiconFail(msg);
            }
        });
    }

    public void resetLexicon(int lexiconId) {
        Map<String, Object> body = new HashMap<>();
        // The same body shape as changeLexicon, sent to the reset path.
        body.put("lexiconId", lexiconId);
        post("api/lexicon/reset", body, BaseData.class, new ApiClient.Callback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                view.onResetLexiconSuccess(data);
            }

            @Override
            public void onError(String msg) {
                view.onResetLexiconFail(msg);
            }
        });
    }
}
