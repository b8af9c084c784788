package unnamed;

import com.raltavio.client.module.word.PracticeModeBean;

/**
 * The practice modes the user can choose from.
 */
public interface PracticeModeContract {

    interface View2 extends MvpView {
        void onLoadFailed(String eStr);

        void showPracticeModes(PracticeModeBean practiceModeBean);
    }
}
