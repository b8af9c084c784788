/*
 * Sends the practice screen's requests: loading a whole paper, loading a page of the user's wrong
 * or collected questions, toggling a question's collect mark and recording a wrong answer. Each
 * method puts its parameters in a new map and passes them, with the expected bean class, to the
 * inherited get or post. The parsed bean goes to one view method, and a failure's text goes to
 * showError. No state is kept here, so the calls can run in any order, and overlapping replies
 * arrive in whatever order the backend answers.
 */
package unnamed;

import com.raltavio.client.module.BaseData;
import com.raltavio.client.module.exam.ExamQuestionListBean;
import com.raltavio.client.module.exam.ExamQuestionSingleListBean;
import com.raltavio.client.module.exam.UploadExamBackBean;

import java.util.HashMap;
import java.util.Map;

/**
 * The view type is the practice contract's View, which ExamPracticeQuestionPresenter also drives
 * through the same onSingleQuestionLoaded callback.
 */
public class ExamPracticePresenter extends BasePresenter2<ExamPracticeContract.View> {

    public ExamPracticePresenter(ExamPracticeContract.View view) {
        super(view);
    }

    /** A paper's questions, with the user's collect marks. */
    public void loadExamPaper(int examId) {
        Map<String, Object> params = new HashMap<>();
        params.put("examId", examId);
        get("api/exam/paper", params, ExamQuestionListBean.class, new ApiClient.Callback<ExamQuestionListBean>() {
            @Override
            public void onSuccess(ExamQuestionListBean data) {
                view.onQuestionsLoaded(data);
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }
        });
    }

    /**
     * A page of the user's questions of one question type: type 1 the wrong ones, 0 the
     * collected ones.
     */
    public void loadQuestions(int questionType, int type, int pageNum) {
        Map<String, Object> params = new HashMap<>();
        // questionType picks the kind of question and type picks the list, so loadQuestions(2, 1,
        // 1) asks for the first page of wrong questions of kind 2.
        params.put("questionType", questionType);
        params.put("type", type);
        params.put("pageNum", pageNum);
        get("api/exam/questions", params, ExamQuestionSingleListBean.class, new ApiClient.Callback<ExamQuestionSingleListBean>() {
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

    /** Collects the question, or uncollects a collected one. */
    public void collectQuestion(int questionId) {
        Map<String, Object> body = new HashMap<>();
        body.put("questionId", questionId);
        post("api/exam/collect", body, UploadExamBackBean.class, new ApiClient.Callback<UploadExamBackBean>() {
            @Override
            public void onSuccess(UploadExamBackBean data) {
                view.onCollectResult(data);
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }
        });
    }

    /** Records the question as answered wrongly again. */
    public void saveErrorQuestion(int questionId) {
        Map<String, Object> body = new HashMap<>();
        body.put("questionId", questionId);
        post("api/exam/error/save", body, BaseData.class, new ApiClient.Callback<BaseData>() {
            @Override
            public void onSuccess(BaseData data) {
                // The reply is only a base status, delivered through the generic onDataLoaded.
                view.onDataLoaded(data);
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }
        });
    }
}
