package unnamed;

import com.raltavio.client.module.netBody.SubmitPracticeBody;
import com.raltavio.client.module.netBody.UpdateWordStatusBody;
import com.raltavio.client.module.practice.LexiconUpdateBean;
import com.raltavio.client.module.word.DetailWordListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * The study of a group: its words, a word's status (1 seen, 2 mastered), collecting a word and
 * submitting the round. Serves both views of {@link WordDetailContract}; each answer goes to
 * the callback of the view that is attached.
 */
public class WordDetailPresenter extends BasePresenter2<MvpView> {

    public WordDetailPresenter(MvpView view) {
        super(view);
    }

    /** The words of the group groupId (-1: the next group to study) of the lexicon. */
    public void getWordList(int groupId, int lexiconId) {
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("lexiconId", lexiconId);
        get("api/study/groupWords", params, DetailWordListBean.class, new ApiClient.Callback<DetailWordListBean>() {
            @Override
            public void onSuccess(DetailWordListBean data) {
                if (view instanceof WordDetailContract.View2) {
                    ((WordDetailContract.View2) view).onWordListLoaded(data);
                } else if (view instanceof WordDetailContract.IView) {
                    ((WordDetailContract.IView) view).onWordListLoaded(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (view instanceof WordDetailContract.View2) {
                    ((WordDetailContract.View2) view).onWordListFailed(msg);
                } else if (view instanceof WordDetailContract.IView) {
                    ((WordDetailContract.IView) view).onError(msg);
                }
            }
        });
    }

    /** Collects the word, or takes it out of the collection when it is in. */
    public void collectWord(int wordId, int lexiconId) {
        Map<String, Object> body = new HashMap<>();
        body.put("wordId", wordId);
        body.put("bookId", lexiconId);
        post("api/study/collect", body, LexiconUpdateBean.class, new ApiClient.Callback<LexiconUpdateBean>() {
            @Override
            public void onSuccess(LexiconUpdateBean data) {
                if (view instanceof WordDetailContract.View2) {
                    ((WordDetailContract.View2) view).onCollectResult(data);
                } else if (view instanceof WordDetailContract.IView) {
                    ((WordDetailContract.IView) view).onUpdateLexicon(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (view instanceof WordDetailContract.View2) {
                    ((WordDetailContract.View2) view).onCollectFailed(msg);
                } else if (view instanceof WordDetailContract.IView) {
                    ((WordDetailContract.IView) view).onFailure(msg);
                }
            }
        });
    }

    /** Stores the words' status; the answer is the lexicon's new counts. */
    public void updateWordStatus(UpdateWordStatusBody body) {
        post("api/study/wordStatus", body, LexiconUpdateBean.class, lexiconCallback());
    }

    /** Submits the round (the group's words with their status) as a study record. */
    public void submitPractice(SubmitPracticeBody body) {
        post("api/study/submit", body, LexiconUpdateBean.class, lexiconCallback());
    }

    private ApiClient.Callback<LexiconUpdateBean> lexiconCallback() {
        return new ApiClient.Callback<LexiconUpdateBean>() {
            @Override
            public void onSuccess(LexiconUpdateBean data) {
                if (view instanceof WordDetailContract.View2) {
                    ((WordDetailContract.View2) view).onLexiconUpdated(data);
                } else if (view instanceof WordDetailContract.IView) {
                    ((WordDetailContract.IView) view).onUpdateLexicon(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (view instanceof WordDetailContract.View2) {
                    ((WordDetailContract.View2) view).onLexiconUpdateFailed(msg);
                } else if (view instanceof WordDetailContract.IView) {
                    ((WordDetailContract.IView) view).onError(msg);
                }
            }
        };
    }
}
