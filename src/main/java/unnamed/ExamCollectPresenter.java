/*
 * Requests the collected-question counts per type with one GET, sending the given type as a query
 * parameter, and passes the result to onCollectListLoaded or the error text to onLoadFailed.
 */
package unnamed;

import com.raltavio.client.module.exam.CollectListBean;

import java.util.HashMap;
import java.util.Map;

public class ExamCollectPresenter extends BasePresenter2<ExamCollectContract.View> {

    public ExamCollectPresenter(ExamCollectContract.View view) {
        super(view);
    }

    /** The user's collected questions per question type (type 0: collected questions). */
    public void loadCollectList(int type) {
        Map<String, Object> params = new HashMap<>();
        // The type is not checked here, so a wrong value shows only in the server's answer.
        params.put("type", type);
        get("api/exam/collect/list", params, CollectListBean.class, new ApiClient.Callback<CollectListBean>() {
            @Override
            public void onSuccess(CollectListBean data) {
                view.onCollectListLoaded(data);
            }

            @Override
            public void onError(String msg) {
                view.onLoadFailed(msg);
            }
        });
    }
}
