/*
 * Holds the view given at construction or attachView, and wraps each get or post callback so the
 * answer reaches it only while a view is held; detachView sets the view to null.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Presenter base: holds its view while attached and reaches the backend through
 * {@link ApiClient}. Answers that arrive after the view is detached are dropped.
 */
public abstract class BasePresenter2<V> implements MvpPresenter<V> {

    protected V view;

    public BasePresenter2(V view) {
        this.view = view;
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * Presenters can check this before touching view, which is null after detachView.
     */
    public boolean isViewAttached() {
        return view != null;
    }

    protected <T> void get(String path, Map<String, ?> params, Type type, final ApiClient.Callback<T> callback) {
        ApiClient.get(path, params, type, attached(callback));
    }

    protected <T> void post(String path, Object body, Type type, final ApiClient.Callback<T> callback) {
        ApiClient.post(path, body, type, attached(callback));
    }

    /**
     * The null check runs when the answer arrives, not when the request was sent. A request sent
     * before detachView and answered after it reaches neither method, while a view attached again
     * before the answer does receive it.
     */
    private <T> ApiClient.Callback<T> attached(final ApiClient.Callback<T> callback) {
        return new ApiClient.Callback<T>() {
            @Override
            public void onSuccess(T data) {
                if (view != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null) {
                    callback.onError(msg);
                }
            }
        };
    }
}
