package unnamed;

import com.client.ytkorean.library_base.module.lexicon.LexiconInfoBean;
import com.raltavio.client.module.BaseData;

/**
 * The lexicon catalogue, changing the user's lexicon and resetting a lexicon's progress
 * (ChooseLexiconActivity, LexiconChooseActivity).
 */
public interface LexiconContract {

    interface Callback extends MvpView {
        void showLoading();

        void hideLoading();

        void onLexiconListSuccess(LexiconInfoBean lexiconInfoBean);

        void onLexiconListFail(String str);

        void onResetLexiconSuccess(BaseData baseData);

        void onChangeLexiconSuccess(BaseData baseData);

        void onChangeLexiconFail(String s);

        void onResetLexiconFail(String s);
    }
}
