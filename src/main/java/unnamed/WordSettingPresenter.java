package unnamed;

/**
 * The word settings live in SharedPreferenceUtil and ApiUrls.Settings; nothing goes to the backend.
 */
public class WordSettingPresenter extends BasePresenter2<WordSettingContract.WordSettingView> {

    public WordSettingPresenter(WordSettingContract.WordSettingView view) {
        super(view);
    }
}
