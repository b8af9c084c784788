package unnamed;

/**
 * Contract of the welfare receive screen: the offered material, or an error (which closes the
 * screen); a message after receiving.
 */
public interface ReceiveContract {

    interface ReceiveView extends MvpView {
        void onDataLoaded(ReceiveDataResult result);

        void onError(String errorMes);

        void onEvent(ChangeEvent event);

        void showToast(String msg);
    }
}
