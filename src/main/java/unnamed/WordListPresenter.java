/*
 * Fetches one page of a lexicon's word list by type and toggles a word's collection, both through
 * the base presenter. Most callbacks used here are default no-ops in WordListContract, so the
 * header and the pages each override only what they need. Only onWordListLoaded and showToast must
 * be implemented. A failed list load goes to showError, which does nothing unless the view
 * overrides it.
 */
package unnamed;

import com.raltavio.client.module.practice.LexiconUpdateBean;
import com.raltavio.client.module.word.WordListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads one page of a lexicon's word list and collects / uncollects a word of it.
 * type: 0 all words, 1 learned, 2 mastered, 3 collected.
 */
public class WordListPresenter extends BasePresenter2<WordListContract.WordListView> {

    public WordListPresenter(WordListContract.WordListView view) {
        super(view);
    }

    public void getWordList(int type, int lexiconId, int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("lexiconId", lexiconId);
        // The page goes under the key pageIndex.
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        get("api/study/wordList", params, WordListBean.class, new ApiClient.Callback<WordListBean>() {
            @Override
            public void onSuccess(WordListBean data) {
                view.onWordListLoaded(data);
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }
        });
    }

    public void collectWord(int wordId, int lexiconId) {
        Map<String, Object> body = new HashMap<>();
        body.put("wordId", wordId);
        // The lexicon id is posted as bookId, as in the other collect calls to api/study/collect.
        body.put("bookId", lexiconId);
        post("api/study/collect", body, LexiconUpdateBean.class, new ApiClient.Callback<LexiconUpdateBean>() {
            @Override
            public void onSuccess(LexiconUpdateBean data) {
                // Both callbacks get the same answer in this order, so a view that overrides both
                // sees onCollectResult before onLexiconUpdated.
                view.onCollectResult(data);
                view.onLexiconUpdated(data);
            }

            @Override
            public void onError(String msg) {
                view.showToast(msg);
            }
        });
    }
}
