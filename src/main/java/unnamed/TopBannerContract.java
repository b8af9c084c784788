package unnamed;

/**
 * Contract of one live-class banner page: signing up for the class.
 */
public interface TopBannerContract {

    interface TopBannerView extends MvpView {
        void onSignUpSuccess();

        void showMessage(String msg);
    }
}
