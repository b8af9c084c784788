package unnamed;

public interface MvpWebViewContract {

    /** A web page screen whose page calls back into the app. */
    interface View extends MvpView, MvpView.MvpViewCallback {
    }
}
