/*
 * Loads one practice question by id and passes it to the shared practice view through
 * onSingleQuestionLoaded, the same callback that a page of questions from ExamPracticePresenter
 * uses.
 */
package unnamed;

import com.raltavio.client.module.exam.ExamQuestionSingleListBean;

import java.util.HashMap;
import java.util.Map;

public class ExamPracticeQuestionPresenter extends BasePresenter2<ExamPracticeContract.View> {

    public ExamPracticeQuestionPresenter(ExamPracticeContract.View view) {
        super(view);
    }

    /** One question by its id; an id of 0 or less names none and asks nothing. */
    public void loadQuestion(int questionId) {
        if (questionId <= 0) {
            // No request is made and no callback fires, so for an id such as 0 or -1 the view gets
            // neither data nor an error.
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", questionId);
        get("api/exam/question", params, ExamQuestionSingleListBean.class, new ApiClient.Callback<ExamQuestionSingleListBean>() {
            @Override
            public void onSuccess(ExamQuestionSingleListBean data) {
                view.onSingleQuestionLoaded(data);
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }
        });
    }
}
