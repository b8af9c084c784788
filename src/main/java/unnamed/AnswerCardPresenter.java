/*
 * Hands the paper in by posting the UploadExamBody to api/exam/upload through BasePresenter2's
 * post call, and passes the outcome to the view: the parsed UploadExamBackBean to
 * uploadExamSuccess, or the error message to uploadExamFail.
 */
package unnamed;

import com.raltavio.client.module.exam.UploadExamBackBean;
import com.raltavio.client.module.netBody.UploadExamBody;

public class AnswerCardPresenter extends BasePresenter2<AnswerCardContract.AnswerCardView> {

    public AnswerCardPresenter(AnswerCardContract.AnswerCardView view) {
        super(view);
    }

    /** Hands the paper in; the answer's data is the id of the paper's result. */
    public void uploadExam(UploadExamBody body) {
        post("api/exam/upload", body, UploadExamBackBean.class, new ApiClient.Callback<UploadExamBackBean>() {
            @Override
            public void onSuccess(UploadExamBackBean data) {
                view.uploadExamSuccess(data);
            }

            @Override
            public void onError(String msg) {
                view.uploadExamFail(msg);
            }
        });
    }
}
