package unnamed;

import com.client.ytkorean.library_base.module.lexicon.LexiconInfoBean;

/**
 * Loads the lexicon catalogue with the user's progress, which the radio list screen offers when
 * the radio lexicon is switched. The radio lexicon's own counts are refreshed from it.
 */
public class RadioListPresenter extends BasePresenter2<RadioListContract.View> {

    public RadioListPresenter(RadioListContract.View view) {
        super(view);
    }

    public void loadData() {
        get("api/lexicon/list", null, LexiconInfoBean.class, new ApiClient.Callback<LexiconInfoBean>() {
            @Override
            public void onSuccess(LexiconInfoBean data) {
                view.setLexiconInfo(data);
            }

            @Override
            public void onError(String msg) {
                view.showMessage(msg);
            }
        });
    }
}
