/*
 * Supplies the worked-papers screen with the exam categories and then pages of the user's
 * handed-in papers for a category. Each reply goes to its own success method of the view, and
 * either failure goes to the shared getExamFail, where the message text is all that tells them
 * apart.
 */
package unnamed;

import com.raltavio.client.module.exam.ExamTypeBean;
import com.raltavio.client.module.exam.ExamWorkedList;

import java.util.HashMap;
import java.util.Map;

public class ExamWorkedPresenter extends BasePresenter2<ExamWorkedContract.ExamView> {

    public ExamWorkedPresenter(ExamWorkedContract.ExamView view) {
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

    /** One page of the user's handed-in papers of a category, newest first. */
    public void getWorkedList(int pageIndex, int pageSize, int examCategory) {
        Map<String, Object> params = new HashMap<>();
        // pageIndex and pageSize are sent unchanged, and the backend decides how the index is
        // counted.
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("examCategory", examCategory);
        get("api/exam/worked", params, ExamWorkedList.class, new ApiClient.Callback<ExamWorkedList>() {
            @Override
            public void onSuccess(ExamWorkedList data) {
                view.getWorkedListSuccess(data);
            }

            @Override
            public void onError(String msg) {
                view.getExamFail(msg);
            }
        });
    }
}
