package unnamed;

import com.raltavio.client.module.word.DetailWordBean;
import com.raltavio.client.module.word.WordListBean;
import com.raltavio.client.module.yanshi.YanShiDetailBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads what the word radio plays: a radio list of the radio lexicon (type 0 all words, 1
 * learned, 2 mastered, 3 collected, 4 wrong words), a book's words, and a word's details.
 */
public class RadioPresenter extends BasePresenter2<RadioView> {

    public RadioPresenter(RadioView view) {
        super(view);
    }

    /**
     * One page of the radio list type. The user is known to the backend by the session token;
     * userId (the caller's user number on the device) is not sent.
     */
    public void getWordList(int type, int userId, int page, int size) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("page", page);
        params.put("size", size);
        if (AppDataHolder.UserInfo.radioLexicon != null) {
            params.put("lexiconId", AppDataHolder.UserInfo.radioLexicon.getId());
        }
        get("api/radio/words", params, WordListBean.class, new ApiClient.Callback<WordListBean>() {
            @Override
            public void onSuccess(WordListBean data) {
                view.onWordListLoaded(data);
            }

            @Override
            public void onError(String msg) {
                view.onLoadFailed(msg);
            }
        });
    }

    public void getBookWords(int bookId) {
        Map<String, Object> params = new HashMap<>();
        params.put("bookId", bookId);
        get("api/radio/book/words", params, YanShiDetailBean.class, new ApiClient.Callback<YanShiDetailBean>() {
            @Override
            public void onSuccess(YanShiDetailBean data) {
                view.onYanShiDetailLoaded(data);
            }

            @Override
            public void onError(String msg) {
                view.onLoadFailed(msg);
            }
        });
    }

    public void getWordDetail(String word) {
        Map<String, Object> params = new HashMap<>();
        params.put("word", word);
        get("api/radio/word/detail", params, DetailWordBean.class, new ApiClient.Callback<DetailWordBean>() {
            @Override
            public void onSuccess(DetailWordBean data) {
                view.onWordDetailLoaded(data);
            }

            @Override
            public void onError(String msg) {
                view.onRequestFailed(msg);
            }
        });
    }
}
