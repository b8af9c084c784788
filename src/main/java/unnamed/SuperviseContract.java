package unnamed;

public interface SuperviseContract {

    /** A supervised-course card of the course tab. */
    interface Callback extends MvpView {
        void onReady();
    }

    /** The supervised course's page and its tabs; each hears what it shows. */
    interface View extends MvpView {
        default void onDataLoaded(SuperviseDetail detail) {
        }

        default void onToast(String message) {
        }

        default void onResultEmpty() {
        }
    }
}
