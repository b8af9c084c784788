package unnamed;

import com.raltavio.client.module.BaseData;
import com.raltavio.client.module.exam.ExamQuestionListBean;
import com.raltavio.client.module.exam.ExamQuestionSingleListBean;
import com.raltavio.client.module.exam.UploadExamBackBean;

/**
 * Practising a paper, or the user's wrong or collected questions.
 */
public interface ExamPracticeContract {

    /** The practice screen (and its sub-question pages). */
    interface View extends MvpView {
        /** A write (a wrong answer saved) was taken. */
        void onDataLoaded(BaseData baseData);

        void showError(String msg);

        /** A paper's questions. */
        void onQuestionsLoaded(ExamQuestionListBean questionListBean);

        /** A page of wrong or collected questions of one type. */
        void onSingleQuestionLoaded(ExamQuestionSingleListBean questions);

        /** The question's collect state after a tap: data 1 collected, 0 not. */
        void onCollectResult(UploadExamBackBean data);

        /** Nothing to show. */
        default void showEmpty() {
        }
    }

    /** A page of the practice (one question, or a passage with its sub-questions). */
    interface ExamQuestionView extends MvpView {
        void onRequestFinish();

        void onBaseDataSuccess(BaseData data);

        void onUploadExamSuccess(UploadExamBackBean data);

        void onQuestionListSuccess(ExamQuestionListBean data);

        void onSingleQuestionSuccess(ExamQuestionSingleListBean data);

        void onError(String errorMessage);
    }
}
