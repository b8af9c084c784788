/*
 * Sends the unit/group practice screen's requests and routes each answer to the view. The three
 * list loads share one callback builder that hands a PracticeListBean to showPracticeList or the
 * error text to onLoadFailed. Status updates and the round's submit share updateCallback, which
 * carries the ignoreTip flag through to onMasterUpdated. Collecting and word details have their
 * own callbacks, and both send their failures to showMessage. Paths and request bodies come from
 * PracticeWordPresenter's constants and static helpers.
 */
package unnamed;

import com.raltavio.client.module.netBody.PracticeWordListBody;
import com.raltavio.client.module.netBody.SubmitPracticeBody;
import com.raltavio.client.module.netBody.UpdateWordStatusBody;
import com.raltavio.client.module.practice.GetErrorListBody;
import com.raltavio.client.module.practice.LexiconUpdateBean;
import com.raltavio.client.module.practice.PracticeListBean;
import com.raltavio.client.module.word.DetailWordBean;
import com.raltavio.client.widgets.WordDetailView;

import java.util.List;

/**
 * The unit/group practice screen's calls: the same endpoints as {@link PracticeWordPresenter},
 * answered through the names of {@link PracticeContract2.PracticeView}.
 */
public class PracticePresenter2 extends BasePresenter2<PracticeContract2.PracticeView> {

    public PracticePresenter2(PracticeContract2.PracticeView view) {
        super(view);
    }

    /** The questions of the unit's or group's words. */
    public void requestWordList(PracticeWordListBody body) {
        post(PracticeWordPresenter.PRACTICE_WORDS, body, PracticeListBean.class, listCallback());
    }

    /**
     * The error and collected lists send the same GetErrorListBody (lexicon id, size, modes); only
     * the path differs between the two calls.
     */
    public void loadErrorWords(int lexiconId, int size, List<Integer> modeList) {
        post(PracticeWordPresenter.ERROR_WORDS, new GetErrorListBody(lexiconId, size, modeList), PracticeListBean.class, listCallback());
    }

    public void loadCollectWords(int lexiconId, int size, List<Integer> modeList) {
        post(PracticeWordPresenter.COLLECT_WORDS, new GetErrorListBody(lexiconId, size, modeList), PracticeListBean.class, listCallback());
    }

    /**
     * Builds a new callback for each request; it holds no state of its own, so list loads running
     * at the same time do not interfere.
     */
    private ApiClient.Callback<PracticeListBean> listCallback() {
        return new ApiClient.Callback<PracticeListBean>() {
            @Override
            public void onSuccess(PracticeListBean data) {
                view.showPracticeList(data);
            }

            @Override
            public void onError(String msg) {
                view.onLoadFailed(msg);
            }
        };
    }

    /**
     * ignoreTip is captured by updateCallback and handed back unchanged with the answer in
     * onMasterUpdated.
     */
    public void updateWordStatus(UpdateWordStatusBody body, final boolean ignoreTip) {
        post(PracticeWordPresenter.UPDATE_STATUS, body, LexiconUpdateBean.class, updateCallback(ignoreTip));
    }

    public void submitPractice(SubmitPracticeBody body) {
        // The submit reuses the status-update callback with ignoreTip false, so both kinds of
        // answer reach the view through onMasterUpdated and both failures through
        // onOperationError.
        post(PracticeWordPresenter.SUBMIT, body, LexiconUpdateBean.class, updateCallback(false));
    }

    private ApiClient.Callback<LexiconUpdateBean> updateCallback(final boolean ignoreTip) {
        return new ApiClient.Callback<LexiconUpdateBean>() {
            @Override
            public void onSuccess(LexiconUpdateBean data) {
                view.onMasterUpdated(data, ignoreTip);
            }

            @Override
            public void onError(String msg) {
                view.onOperationError(msg);
            }
        };
    }

    /**
     * The body carries wordId plus the lexicon id under the key bookId, built by
     * PracticeWordPresenter.collectBody; a failure goes to showMessage, not onOperationError.
     */
    public void collectWord(int wordId, int lexiconId) {
        post(PracticeWordPresenter.COLLECT, PracticeWordPresenter.collectBody(wordId, lexiconId), LexiconUpdateBean.class,
                new ApiClient.Callback<LexiconUpdateBean>() {
                    @Override
                    public void onSuccess(LexiconUpdateBean data) {
                        view.onCollectSuccess(data);
                    }

                    @Override
                    public void onError(String msg) {
                        view.showMessage(msg);
                    }
                });
    }

    /**
     * wordDetailView is captured and passed back with the detail, so the view fills the same
     * widget that asked; the GET sends wordId as its only parameter.
     */
    public void loadWordDetail(int wordId, final WordDetailView wordDetailView) {
        get(PracticeWordPresenter.WORD_DETAIL, PracticeWordPresenter.detailParams(wordId), DetailWordBean.class,
                new ApiClient.Callback<DetailWordBean>() {
                    @Override
                    public void onSuccess(DetailWordBean data) {
                        view.showWordDetail(data, wordDetailView);
                    }

                    @Override
                    public void onError(String msg) {
                        view.showMessage(msg);
                    }
                });
    }
}
