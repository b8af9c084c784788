package unnamed;

/**
 * Contract of the welfare loading screen: it only counts up, so it has no calls of its own.
 */
public interface LoadingContract {

    interface LoadingView extends MvpView {
    }
}
