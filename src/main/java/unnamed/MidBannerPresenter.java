package unnamed;

/**
 * Presenter of one middle-banner page; the page shows what it is handed, so it makes no calls.
 */
public class MidBannerPresenter extends BasePresenter2<MidBannerContract.View> {

    public MidBannerPresenter(MidBannerContract.View view) {
        super(view);
    }
}
