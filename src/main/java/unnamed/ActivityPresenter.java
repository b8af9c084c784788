package unnamed;

/**
 * Presenter of the experience module's plain screen; it has no calls of its own.
 */
public class ActivityPresenter extends BasePresenter {

    public ActivityPresenter(ActivityContract.View view) {
        super(view);
    }
}
