/*
 * Sends the home page's three requests and routes each reply to the home view. The banner has its
 * own error callback. Search and word-detail failures both go to onLoadError and then to
 * showMessage.
 */
package unnamed;

import com.raltavio.client.module.main.HomeBannerBean;
import com.raltavio.client.module.main.WordListBean;
import com.raltavio.client.module.word.DetailWordBean;

import java.util.HashMap;
import java.util.Map;

/**
 * The home page's calls: the banner, searching words (type 0 by the Chinese meaning, 1 by the
 * word, its kana or romaji) and loading the detail of a word found.
 */
public class HomePresenter extends BasePresenter2<HomeContract.HomeView> {

    public HomePresenter(HomeContract.HomeView view) {
        super(view);
    }

    public void getHomeBanner() {
        get("api/home/banner", null, HomeBannerBean.class, new ApiClient.Callback<HomeBannerBean>() {
            @Override
            public void onSuccess(HomeBannerBean data) {
                view.onBannerLoaded(data);
            }

            @Override
            public void onError(String msg) {
                view.onBannerError(msg);
            }
        });
    }

    /**
     * Type and keyword are sent unchanged as query values, so type 1 with "たべる" searches by the
     * word's kana.
     */
    public void searchWord(int type, String keyword) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("keyword", keyword);
        get("api/word/search", params, WordListBean.class, new ApiClient.Callback<WordListBean>() {
            @Override
            public void onSuccess(WordListBean data) {
                view.onWordListLoaded(data);
                // onLoadEnd follows only a successful search, and the view's default for it does
                // nothing.
                view.onLoadEnd();
            }

            @Override
            public void onError(String msg) {
                view.onLoadError(msg);
                // A failed search never reaches onLoadEnd, so a view that ends a loading state
                // there must also end it in onLoadError.
                view.showMessage(msg);
            }
        });
    }

    /**
     * The detail is looked up by the word's text, not by an id.
     */
    public void getWordDetail(String word) {
        Map<String, Object> params = new HashMap<>();
        params.put("word", word);
        get("api/word/detail", params, DetailWordBean.class, new ApiClient.Callback<DetailWordBean>() {
            @Override
            public void onSuccess(DetailWordBean data) {
                view.onWordDetailLoaded(data);
            }

            @Override
            public void onError(String msg) {
                view.onLoadError(msg);
                view.showMessage(msg);
            }
        });
    }
}
