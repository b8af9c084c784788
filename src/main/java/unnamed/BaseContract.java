/*
 * Marker view interfaces; BaseView adds nothing to View or MvpView.
 */
package unnamed;

public interface BaseContract {

    interface View extends MvpView {
    }

    interface BaseView extends View {
    }
}
