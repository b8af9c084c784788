package unnamed;

import com.raltavio.client.module.user.UserDetailBean;

/**
 * The word radio's entry screen (RadioLexiconActivity).
 */
public interface RadioLexiconContract {

    interface View extends MvpView {
        /** Asks the presenter for the user's details (with the current lexicon). */
        void loadData();

        void onUserInfoLoaded(UserDetailBean userInfo);
    }
}
