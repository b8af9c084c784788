/*
 * Binds a presenter to its view, and later releases it.
 */
package unnamed;

public interface MvpPresenter<V> {

    void attachView(V view);

    void detachView();
}
