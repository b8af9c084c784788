package unnamed;

/**
 * The web page screen's presenter: the page is loaded by the screen's WebView, so it has no calls.
 */
public class MvpWebViewPresenter extends BasePresenter {

    public MvpWebViewPresenter(MvpWebViewContract.View view) {
        super(view);
    }
}
