/*
 * Fetches the book list with one get call that has no parameters. It unwraps the list from the
 * BookList answer and passes it to onBooksLoaded; a failure goes to showMessage.
 */
package unnamed;

import com.raltavio.client.module.BaseData;
import com.raltavio.client.module.yanshi.book.YanShiBookBean;

import java.util.List;

/**
 * Loads the books whose words the word radio can play.
 */
public class YanShiBookPresenter extends BasePresenter {

    /**
     * The constructor takes a ListView, the type the untyped BasePresenter's view is cast back to
     * in both callbacks.
     */
    public YanShiBookPresenter(YanShiBookContract.ListView view) {
        super(view);
    }

    public void loadBooks() {
        get("api/radio/books", null, BookList.class, new ApiClient.Callback<BookList>() {
            @Override
            public void onSuccess(BookList answer) {
                ((YanShiBookContract.ListView) view).onBooksLoaded(answer.data);
            }

            @Override
            public void onError(String msg) {
                ((YanShiBookContract.ListView) view).showMessage(msg);
            }
        });
    }

    /** The backend's answer: the books. */
    static class BookList extends BaseData {
        List<YanShiBookBean> data;
    }
}
