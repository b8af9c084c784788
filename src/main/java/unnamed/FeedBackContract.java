package unnamed;

public interface FeedBackContract {

    /** The feedback screen shows a web page; it takes no answers from its presenter. */
    interface FeedBackView extends MvpView {
    }
}
