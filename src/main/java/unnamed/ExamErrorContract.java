package unnamed;

import com.raltavio.client.module.exam.CollectListBean;

/**
 * The user's wrong questions counted per question type.
 */
public interface ExamErrorContract {
    interface View extends MvpView {
        void onCollectListLoaded(CollectListBean collectListBean);

        void onLoadFailed(String e);
    }
}
