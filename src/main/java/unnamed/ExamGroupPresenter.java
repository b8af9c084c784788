/*
 * Requests one group of papers by examId with one GET; on success it calls onExamGroupLoaded
 * without passing the reply on, so the view receives no data from it.
 */
package unnamed;

import com.raltavio.client.module.BaseData;

import java.util.HashMap;
import java.util.Map;

public class ExamGroupPresenter extends BasePresenter2<ExamGroupContract.View> {

    public ExamGroupPresenter(ExamGroupContract.View view) {
        super(view);
    }

    /** Asks for the group of papers examId. */
    public void loadExamGroup(int examId) {
        Map<String, Object> params = new HashMap<>();
        params.put("examId", examId);
        get("api/exam/group", params, BaseData.class, new ApiClient.Callback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                // The BaseData reply serves only as a success signal.
                view.onExamGroupLoaded();
            }

            @Override
            public void onError(String msg) {
            }
        });
    }
}
