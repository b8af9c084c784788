package unnamed;

import com.raltavio.client.module.main.HomeBannerBean;
import com.raltavio.client.module.main.WordListBean;
import com.raltavio.client.module.word.DetailWordBean;

/**
 * The home page: its banner, the word search and the detail of a word found. The search word
 * screen shares the view and takes none of the answers.
 */
public interface HomeContract {

    interface HomeView extends MvpView {
        void onBannerLoaded(HomeBannerBean response);

        void onBannerError(String msg);

        void onWordListLoaded(WordListBean wordListBean);

        void onWordDetailLoaded(DetailWordBean response);

        void onLoadError(String msg);

        void showMessage(String msg);

        default void onLoadEnd() {
        }

        default void loadData() {
        }
    }
}
