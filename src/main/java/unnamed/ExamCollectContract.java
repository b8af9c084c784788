package unnamed;

import com.raltavio.client.module.exam.CollectListBean;

/**
 * The user's collected questions counted per question type.
 */
public interface ExamCollectContract {
    interface View extends MvpView {
        void onCollectListLoaded(CollectListBean collectListBean);

        void onLoadFailed(String e);
    }
}
