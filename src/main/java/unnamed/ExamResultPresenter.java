/*
 * Fetches the report of a handed-in paper by its id and passes it to the result view's
 * onResultLoaded, or passes the failure text to showError.
 */
package unnamed;

import com.raltavio.client.module.exam.ExamResultBean;

import java.util.HashMap;
import java.util.Map;

public class ExamResultPresenter extends BasePresenter2<ExamResultContract.View> {

    public ExamResultPresenter(ExamResultContract.View view) {
        super(view);
    }

    /** The report of the handed-in paper paperId. */
    public void loadResult(int paperId) {
        Map<String, Object> params = new HashMap<>();
        params.put("paperId", paperId);
        get("api/exam/result", params, ExamResultBean.class, new ApiClient.Callback<ExamResultBean>() {
            @Override
            public void onSuccess(ExamResultBean data) {
                view.onResultLoaded(data);
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }
        });
    }
}
