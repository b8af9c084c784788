package unnamed;

/**
 * The supervised course's service tab, which shows the pictures its page hands it.
 */
public class SuperviseServicePresenter extends BasePresenter {

    public SuperviseServicePresenter(SuperviseServiceContract.View view) {
        super(view);
    }
}
