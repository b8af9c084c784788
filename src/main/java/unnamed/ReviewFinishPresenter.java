package unnamed;

/**
 * The review finish screen reads its numbers from the intent; it makes no calls of its own.
 */
public class ReviewFinishPresenter extends BasePresenter2<ReviewFinishContract.ReviewView> {

    public ReviewFinishPresenter(ReviewFinishContract.ReviewView view) {
        super(view);
    }
}
