package unnamed;

import com.raltavio.client.module.netBody.PracticeWordListBody;
import com.raltavio.client.module.netBody.SubmitPracticeBody;
import com.raltavio.client.module.netBody.UpdateWordStatusBody;
import com.raltavio.client.module.practice.GetErrorListBody;
import com.raltavio.client.module.practice.LexiconUpdateBean;
import com.raltavio.client.module.practice.PracticeListBean;
import com.raltavio.client.module.word.DetailWordBean;
import com.raltavio.client.widgets.WordDetailView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The word practice screen's calls: the question lists (chosen words, error words, collected
 * words), collecting a word, word status changes, the round's submit and a word's detail.
 */
public class PracticeWordPresenter extends BasePresenter2<PracticeWordContract.PracticeView> {

    static final String PRACTICE_WORDS = "api/practice/words";
    static final String ERROR_WORDS = "api/practice/errorWords";
    static final String COLLECT_WORDS = "api/practice/collectWords";
    static final String UPDATE_STATUS = "api/practice/updateStatus";
    static final String SUBMIT = "api/practice/submit";
    static final String COLLECT = "api/practice/collect";
    static final String WORD_DETAIL = "api/practice/wordDetail";

    public PracticeWordPresenter(PracticeWordContract.PracticeView view) {
        super(view);
    }

    /** The questions of the given words (one per word and chosen mode). */
    public void getPracticeWords(PracticeWordListBody body) {
        post(PRACTICE_WORDS, body, PracticeListBean.class, listCallback());
    }

    /** Questions over up to size words of the user's error book in the lexicon. */
    public void getErrorWords(int lexiconId, int size, List<Integer> modeList) {
        post(ERROR_WORDS, new GetErrorListBody(lexiconId, size, modeList), PracticeListBean.class, listCallback());
    }

    /** Questions over up to size of the user's collected words in the lexicon. */
    public void getCollectWords(int lexiconId, int size, List<Integer> modeList) {
        post(COLLECT_WORDS, new GetErrorListBody(lexiconId, size, modeList), PracticeListBean.class, listCallback());
    }

    private ApiClient.Callback<PracticeListBean> listCallback() {
        return new ApiClient.Callback<PracticeListBean>() {
            @Override
            public void onSuccess(PracticeListBean data) {
                view.onPracticeListSuccess(data);
            }

            @Override
            public void onError(String msg) {
                view.onPracticeListFail(msg);
            }
        };
    }

    /** isFinish is handed back with the answer: true when the word leaves the round as mastered. */
    public void updateWordStatus(UpdateWordStatusBody body, final boolean isFinish) {
        post(UPDATE_STATUS, body, LexiconUpdateBean.class, new ApiClient.Callback<LexiconUpdateBean>() {
            @Override
            public void onSuccess(LexiconUpdateBean data) {
                view.onUpdateStatusSuccess(data, isFinish);
            }

            @Override
            public void onError(String msg) {
                view.onUpdateStatusFail(msg);
            }
        });
    }

    /** Stores the round: each word's status, wrong words into the error book. */
    public void submitPractice(SubmitPracticeBody body) {
        post(SUBMIT, body, LexiconUpdateBean.class, new ApiClient.Callback<LexiconUpdateBean>() {
            @Override
            public void onSuccess(LexiconUpdateBean data) {
                view.onUpdateStatusSuccess(data, false);
            }

            @Override
            public void onError(String msg) {
                view.onUpdateStatusFail(msg);
            }
        });
    }

    /** Collects the word, or removes it from the collection when it is collected. */
    public void collectWord(int wordId, int lexiconId) {
        post(COLLECT, collectBody(wordId, lexiconId), LexiconUpdateBean.class, new ApiClient.Callback<LexiconUpdateBean>() {
            @Override
            public void onSuccess(LexiconUpdateBean data) {
                view.onCollectSuccess(data);
            }

            @Override
            public void onError(String msg) {
                view.onCollectFail(msg);
            }
        });
    }

    public void getWordDetail(int wordId, final WordDetailView wordDetailView) {
        get(WORD_DETAIL, detailParams(wordId), DetailWordBean.class, new ApiClient.Callback<DetailWordBean>() {
            @Override
            public void onSuccess(DetailWordBean data) {
                view.onWordDetailSuccess(data, wordDetailView);
            }

            @Override
            public void onError(String msg) {
                view.onWordDetailFail(msg);
            }
        });
    }

    static Map<String, Object> collectBody(int wordId, int lexiconId) {
        Map<String, Object> body = new HashMap<>();
        body.put("wordId", wordId);
        body.put("bookId", lexiconId);
        return body;
    }

    static Map<String, Object> detailParams(int wordId) {
        Map<String, Object> params = new HashMap<>();
        params.put("wordId", wordId);
        return params;
    }
}
