/*
 * The service tab's view, told only when its result is empty.
 */
package unnamed;

public interface SuperviseServiceContract {

    interface View extends MvpView {
        void onResultEmpty();
    }
}
