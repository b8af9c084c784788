package unnamed;

/**
 * Contract of one middle-banner page: it shows what it is handed and has no calls of its own.
 */
public interface MidBannerContract {

    interface View extends MvpView {
    }
}
