package unnamed;

import com.raltavio.client.module.exam.UploadExamBackBean;

/**
 * The answer card: handing the paper in.
 */
public interface AnswerCardContract {
    interface AnswerCardView extends MvpView {
        void uploadExamSuccess(UploadExamBackBean uploadExamBackBean);

        void uploadExamFail(String info);
    }
}
