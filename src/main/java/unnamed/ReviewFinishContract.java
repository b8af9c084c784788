package unnamed;

/**
 * ReviewFinishActivity: shows the review's result handed over by the practice screen.
 */
public interface ReviewFinishContract {
    interface ReviewView extends MvpView {
    }
}
