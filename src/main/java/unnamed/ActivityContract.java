package unnamed;

/**
 * Contract of the experience module's plain screen (BActivity): a view with no calls of its own.
 */
public interface ActivityContract {

    interface View extends BaseContract.View {
    }
}
