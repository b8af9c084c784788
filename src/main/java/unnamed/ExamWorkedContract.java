package unnamed;

import com.raltavio.client.module.exam.ExamTypeBean;
import com.raltavio.client.module.exam.ExamWorkedList;

/**
 * The papers the user handed in, per exam category.
 */
public interface ExamWorkedContract {
    interface ExamView extends MvpView {
        void getExamTypeSuccess(ExamTypeBean examTypeList);

        void getWorkedListSuccess(ExamWorkedList list);

        void getExamFail(String message);
    }
}
