/*
 * Backs the error word list with two independent server calls: a paged GET of the user's error
 * words and a POST that toggles a word's collect state. Each sends its success to its own view
 * method and its error to showError; nothing in this presenter calls the view's onMessage.
 */
package unnamed;

import com.raltavio.client.module.error.ErrorWordListBean;
import com.raltavio.client.module.practice.LexiconUpdateBean;

import java.util.HashMap;
import java.util.Map;

public class ErrorWordListPresenter extends BasePresenter2<ErrorWordListContract.ErrorWordListView> {

    public ErrorWordListPresenter(ErrorWordListContract.ErrorWordListView view) {
        super(view);
    }

    /** One page of the user's error words in the study lexicon (type 4: error words). */
    public void getErrorWords(int type, String userId, int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("uid", userId);
        // Page index and size are passed through unchecked, so the caller decides where paging
        // starts and how large a page is.
        params.put("page", pageIndex);
        params.put("pageSize", pageSize);
        // lexiconId is added only when a study lexicon is set in AppDataHolder; otherwise the
        // request is sent without it.
        if (AppDataHolder.UserInfo.lexicon != null) {
            params.put("lexiconId", AppDataHolder.UserInfo.lexicon.getId());
        }
        get("api/error/words", params, ErrorWordListBean.class, new ApiClient.Callback<ErrorWordListBean>() {
            @Override
            public void onSuccess(ErrorWordListBean data) {
                view.onWordsLoaded(data);
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }
        });
    }

    /** Collects the word, or uncollects it when it is collected already. */
    public void toggleCollect(int wordId, String userId) {
        // The body carries only the word and user, not the wanted state, so the server picks
        // collect or uncollect and the caller learns the outcome from onCollectResult.
        Map<String, Object> body = new HashMap<>();
        body.put("wordId", wordId);
        body.put("uid", userId);
        post("api/collect/toggle", body, LexiconUpdateBean.class, new ApiClient.Callback<LexiconUpdateBean>() {
            @Override
            public void onSuccess(LexiconUpdateBean data) {
                view.onCollectResult(data);
            }

            @Override
            public void onError(String msg) {
                view.showError(msg);
            }
        });
    }
}
