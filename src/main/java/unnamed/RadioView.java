package unnamed;

import com.raltavio.client.module.word.DetailWordBean;
import com.raltavio.client.module.word.WordListBean;
import com.raltavio.client.module.yanshi.YanShiDetailBean;

/**
 * The word radio screen as RadioPresenter answers it.
 */
public interface RadioView extends MvpView {

    void onWordListLoaded(WordListBean wordListBean);

    void onYanShiDetailLoaded(YanShiDetailBean yanShiDetailBean);

    /** A word list or a book could not be loaded. */
    void onLoadFailed(String message);

    /** A word's details could not be loaded. */
    void onRequestFailed(String message);

    void onWordDetailLoaded(DetailWordBean bean);
}
