package unnamed;

import com.raltavio.client.module.clock.CalCardBean;

public interface StudyCalContract {

    /** The study calendar. */
    interface StudyCalView extends MvpView {
        void showCardInfo(CalCardBean beans);

        void showError(String errorMsg);
    }

    /** The alternate ("majia") build's study calendar. */
    interface View extends MvpView {
        void showCalCard(CalCardBean cardBean);

        void showToast(String msg);
    }
}
