/*
 * Loads a supervised course's detail by id and answers only a view that implements
 * SuperviseContract.View. An answer that lacks data or its info block is reported through
 * onResultEmpty instead of being delivered. So onDataLoaded always receives a detail whose info is
 * set, and errors go to onToast.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.raltavio.client.module.BaseData;

import java.util.HashMap;
import java.util.Map;

/**
 * A supervised course: loads its detail (intro video, tabs, service pictures) by id.
 */
public class SupervisePresenter extends BasePresenter {

    /**
     * Holder the answer JSON is parsed into; its data field is the course detail.
     */
    static class DetailAnswer extends BaseData {
        SuperviseDetail data;
    }

    public SupervisePresenter(MvpView view) {
        super(view);
    }

    public void loadDetail(int id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        get("api/experience/supervise/detail", params, new TypeToken<DetailAnswer>() {}.getType(), new ApiClient.Callback<DetailAnswer>() {
            @Override
            public void onSuccess(DetailAnswer answer) {
                // The constructor accepts any MvpView, so a view without this contract silently
                // gets no callbacks.
                if (!(view instanceof SuperviseContract.View)) {
                    return;
                }
                if (answer.data == null || answer.data.getInfo() == null) {
                    ((SuperviseContract.View) view).onResultEmpty();
                } else {
                    ((SuperviseContract.View) view).onDataLoaded(answer.data);
                }
            }

            @Override
            public void onError(String msg) {
                if (view instanceof SuperviseContract.View) {
                    ((SuperviseContract.View) view).onToast(msg);
                }
            }
        });
    }
}
