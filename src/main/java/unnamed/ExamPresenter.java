/*
 * Fetches the exam categories and then the papers of a chosen category, and sends each to its own
 * success method of the exam view. Failures of both calls go to the single getExamFail, so the
 * callback alone can't tell the view which request failed.
 */
package unnamed;

import com.raltavio.client.module.exam.ExamListBean;
import com.raltavio.client.module.exam.ExamTypeBean;

import java.util.HashMap;
import java.util.Map;

public class ExamPresenter extends BasePresenter2<ExamContract.ExamView> {

    public ExamPresenter(ExamContract.ExamView view) {
        super(view);
    }

    /** The exam categories. */
    public void getExamType() {
        get("api/exam/types", null, ExamTypeBean.class, new ApiClient.Callback<ExamTypeBean>() {
            @Override
            public void onSuccess(ExamTypeBean data) {
                view.getExamTypeSuccess(data);
            }

            @Override
            public void onError(String msg) {
                view.getExamFail(msg);
            }
        });
    }

    /** The papers of one category. */
    public void getExamList(int examCategory) {
        Map<String, Object> params = new HashMap<>();
        params.put("examCategory", examCategory);
        get("api/exam/list", params, ExamListBean.class, new ApiClient.Callback<ExamListBean>() {
            @Override
            public void onSuccess(ExamListBean data) {
                view.getExamListSuccess(data);
            }

            @Override
            public void onError(String msg) {
                view.getExamFail(msg);
            }
        });
    }
}
