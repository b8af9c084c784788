/*
 * Requests the wrong-question counts per type with one GET and returns them through
 * onCollectListLoaded, the same callback name and CollectListBean type the collect screen uses, or
 * the error text through onLoadFailed.
 */
package unnamed;

import com.raltavio.client.module.exam.CollectListBean;

import java.util.HashMap;
import java.util.Map;

public class ExamErrorPresenter extends BasePresenter2<ExamErrorContract.View> {

    public ExamErrorPresenter(ExamErrorContract.View view) {
        super(view);
    }

    /** The user's wrong questions per question type (type 1: wrong questions). */
    public void loadErrorList(int type) {
        Map<String, Object> params = new HashMap<>();
        // The type is forwarded unchecked as a query parameter.
        params.put("type", type);
        get("api/exam/error/list", params, CollectListBean.class, new ApiClient.Callback<CollectListBean>() {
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
