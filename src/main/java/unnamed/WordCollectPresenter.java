/*
 * Drives the collected-words screen through the base presenter's get and post: fetching the
 * lexicon list, paging through one lexicon's words and toggling a word's collection. Each request
 * has its own error callback on the view (onRequestError, onLoadError, onCollectError), so the
 * screen can tell which one failed. Answers go to the view exactly as the backend returns them.
 */
package unnamed;

import com.client.ytkorean.library_base.module.lexicon.LexiconInfoBean;
import com.raltavio.client.module.practice.LexiconUpdateBean;
import com.raltavio.client.module.word.WordListBean;

import java.util.HashMap;
import java.util.Map;

public class WordCollectPresenter extends BasePresenter2<WordCollectContract.WordCollectView> {

    public WordCollectPresenter(WordCollectContract.WordCollectView view) {
        super(view);
    }

    /** All lexicons (with the user's counts), for the lexicon switch. */
    public void loadLexicon() {
        get("api/lexicon/list", null, LexiconInfoBean.class, new ApiClient.Callback<LexiconInfoBean>() {
            @Override
            public void onSuccess(LexiconInfoBean data) {
                view.onLexiconLoaded(data);
            }

            @Override
            public void onError(String msg) {
                view.onRequestError(msg);
            }
        });
    }

    /** One page of the words of the lexicon of the given type (3: collected words). */
    public void loadWordList(int type, int lexiconId, int pageIndex, int pageSize) {
        // The page number is sent under the key page, together with type, lexiconId and pageSize.
        // There is no range check, so the values reach the backend as given.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("lexiconId", lexiconId);
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);
        get("api/collect/words", params, WordListBean.class, new ApiClient.Callback<WordListBean>() {
            @Override
            public void onSuccess(WordListBean data) {
                view.onWordListLoaded(data);
            }

            @Override
            public void onError(String msg) {
                view.onLoadError(msg);
            }
        });
    }

    /** Uncollects the word (or collects it again) in the lexicon. */
    public void collectWord(int wordId, int lexiconId) {
        Map<String, Object> body = new HashMap<>();
        body.put("wordId", wordId);
        body.put("lexiconId", lexiconId);
        // The toggle returns only a LexiconUpdateBean, not a word list, so this call never
        // replaces the loaded page.
        post("api/collect/toggle", body, LexiconUpdateBean.class, new ApiClient.Callback<LexiconUpdateBean>() {
            @Override
            public void onSuccess(LexiconUpdateBean data) {
                view.onCollectResult(data);
            }

            @Override
            public void onError(String msg) {
                view.onCollectError(msg);
            }
        });
    }
}
