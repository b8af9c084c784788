package unnamed;

/**
 * Presenter of the feedback screen, whose page talks to the feedback service itself.
 */
public class FeedBackPresenter extends BasePresenter2<FeedBackContract.FeedBackView> {

    public FeedBackPresenter(FeedBackContract.FeedBackView view) {
        super(view);
    }
}
