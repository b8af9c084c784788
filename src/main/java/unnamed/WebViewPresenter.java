package unnamed;

/**
 * WebViewActivity's presenter: the page does its own loading, so it has no calls.
 */
public class WebViewPresenter extends BasePresenter {

    public WebViewPresenter(Object view) {
        super(view);
    }
}
