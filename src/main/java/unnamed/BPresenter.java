package unnamed;

/**
 * Presenter of the welfare module's plain screen (BActivity); it has no calls of its own.
 */
public class BPresenter extends BasePresenter {

    public BPresenter(BaseContract.View view) {
        super(view);
    }
}
