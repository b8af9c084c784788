package unnamed;

import com.client.ytkorean.library_base.module.lexicon.LexiconInfoBean;

/**
 * The radio lists screen (RadioListActivity).
 */
public interface RadioListContract {

    interface View extends MvpView {
        /** Asks the presenter for the lexicon catalogue (for switching the radio lexicon). */
        void loadData();

        void setLexiconInfo(LexiconInfoBean info);

        void showMessage(String message);
    }
}
