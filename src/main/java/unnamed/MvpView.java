package unnamed;

/**
 * A screen that a presenter talks to.
 */
public interface MvpView {

    /** Marks a screen whose page calls back into the app. */
    interface MvpViewCallback {
    }
}
