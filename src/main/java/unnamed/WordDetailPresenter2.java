package unnamed;

import com.raltavio.client.module.practice.LexiconUpdateBean;
import com.raltavio.client.module.word.DetailWordBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads a word's detail for a pager position and collects / uncollects words in the user's
 * study lexicon.
 */
public class WordDetailPresenter2 extends BasePresenter2<WordDetailContract2.View2> {

    public WordDetailPresenter2(WordDetailContract2.View2 view) {
        super(view);
    }

    /** The detail of the word wordId, shown on the page index. */
    public void loadWordDetail(int wordId, final int index) {
        Map<String, Object> params = new HashMap<>();
        params.put("wordId", wordId);
        get("api/study/wordDetail", params, DetailWordBean.class, new ApiClient.Callback<DetailWordBean>() {
            @Override
            public void onSuccess(DetailWordBean data) {
                view.showWordDetail(data, index);
            }

            @Override
            public void onError(String msg) {
                view.onLoadFailed(msg);
            }
        });
    }

    /** Collects the word (or takes it out of the collection) for the user the token names. */
    public void collectWord(int wordId, String token) {
        Map<String, Object> body = new HashMap<>();
        body.put("wordId", wordId);
        if (AppDataHolder.UserInfo.lexicon != null) {
            body.put("bookId", AppDataHolder.UserInfo.lexicon.getId());
        }
        post("api/study/collect", body, LexiconUpdateBean.class, new ApiClient.Callback<LexiconUpdateBean>() {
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
}
