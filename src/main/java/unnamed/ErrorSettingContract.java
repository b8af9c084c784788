package unnamed;

import com.raltavio.client.module.word.PracticeModeBean;

/**
 * ErrorSettingActivity: the practice modes to choose from before practising error, collected or
 * review words.
 */
public interface ErrorSettingContract {
    interface ErrorSettingView extends MvpView {
        void onPracticeModesLoaded(PracticeModeBean bean);

        void showError(String message);
    }
}
