package unnamed;

/**
 * Presenter of the welfare loading screen; it makes no calls.
 */
public class LoadingPresenter extends BasePresenter {

    public LoadingPresenter(LoadingContract.LoadingView view) {
        super(view);
    }
}
