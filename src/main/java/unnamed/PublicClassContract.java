/*
 * What PublicClassPresenter hands the public class screen: the detail, the catalog, a reservation
 * as PayEvent, or messages.
 */
package unnamed;

public interface PublicClassContract {

    interface Callback extends MvpView {
        void showDetail(ClassDetail detail);

        void onCatalogLoaded(CatalogResponse catalog);

        /** The reservation (or purchase) went through. */
        void onPayEvent(PayEvent event);

        void showToast(String message);
    }
}
