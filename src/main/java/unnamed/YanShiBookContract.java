package unnamed;

import com.raltavio.client.module.yanshi.book.YanShiBookBean;

import java.util.List;

/**
 * The book list of the word radio (YanShiBookActivity).
 */
public interface YanShiBookContract {

    interface ListView extends MvpView {
        /** Asks the presenter for the books. */
        void loadData();

        void onBooksLoaded(List<YanShiBookBean> data);

        void showMessage(String message);
    }
}
