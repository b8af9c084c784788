package unnamed;

import com.raltavio.client.module.exam.ExamListBean;
import com.raltavio.client.module.exam.ExamTypeBean;

/**
 * The exam tab: its categories and each category's papers.
 */
public interface ExamContract {
    interface ExamView extends MvpView {
        void getExamFail(String info);

        void getExamTypeSuccess(ExamTypeBean examType);

        void getExamListSuccess(ExamListBean examListBean);
    }
}
