package unnamed;

import com.raltavio.client.module.netBody.UpdateWordStatusBody;
import com.raltavio.client.module.practice.LexiconUpdateBean;

/**
 * The practice finish screens' call: a word's status after the round (3 puts it into the error
 * book, 2 marks it known and takes it out).
 */
public class PracticePresenter extends BasePresenter2<PracticeContract.PracticeView> {

    public PracticePresenter(PracticeContract.PracticeView view) {
        super(view);
    }

    public void updateWordStatus(UpdateWordStatusBody body) {
        post(PracticeWordPresenter.UPDATE_STATUS, body, LexiconUpdateBean.class, new ApiClient.Callback<LexiconUpdateBean>() {
            @Override
            public void onSuccess(LexiconUpdateBean data) {
                view.onLexiconUpdated(data);
            }

            @Override
            public void onError(String msg) {
                view.showMessage(msg);
            }
        });
    }
}
