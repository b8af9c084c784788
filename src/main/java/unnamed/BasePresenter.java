package unnamed;

/**
 * A presenter with no calls of its own, for screens that only show what they are handed.
 */
public class BasePresenter extends BasePresenter2<Object> {

    public BasePresenter(Object view) {
        super(view);
    }
}
