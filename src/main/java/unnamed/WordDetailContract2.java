package unnamed;

import com.raltavio.client.module.practice.LexiconUpdateBean;
import com.raltavio.client.module.word.DetailWordBean;

/**
 * Paging through word details: one word's detail for the page that asked for it, and
 * collecting the word on screen.
 */
public interface WordDetailContract2 {

    interface View2 extends MvpView {
        void showWordDetail(DetailWordBean detailWordBean, int index);

        void onLoadFailed(String pStr);

        void onCollectSuccess(LexiconUpdateBean bean);

        void showMessage(String message);
    }
}
