/*
 * Exercises HomePresenter's word search and word detail calls through Home, a
 * HomeContract.HomeView that only records what it is given. It then opens SearchWordActivity with
 * that detail as its launch extra. Each presenter call is followed by Screens.idle before the
 * recorded fields are read.
 */
package com.raltavio.client.ui.home;

import static com.raltavio.client.ui.study.studylist.StudyListActivityTest.intent;
import static com.raltavio.client.ui.study.studylist.StudyListActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.raltavio.client.R;
import com.raltavio.client.Screens;
import com.raltavio.client.module.main.HomeBannerBean;
import com.raltavio.client.module.main.WordListBean;
import com.raltavio.client.module.word.DetailWordBean;
import com.raltavio.client.ui.study.studylist.StudyListActivityTest;
import com.raltavio.client.utils.GsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.HomeContract;
import unnamed.HomePresenter;

/** Searching words (by word or by meaning) and the found word's detail screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchWordActivityTest {

    /** Takes the home page's search answers. */
    private static class Home implements HomeContract.HomeView {
        /**
         * Holds the latest search answer; each search overwrites it.
         */
        WordListBean found;
        DetailWordBean detail;
        /**
         * Collects every load error in arrival order, so a test can assert the exact list.
         */
        List<String> errors = new ArrayList<>();

        /**
         * Banner callbacks are ignored because these tests never load banners.
         */
        public void onBannerLoaded(HomeBannerBean response) {
        }

        public void onBannerError(String msg) {
        }

        public void onWordListLoaded(WordListBean wordListBean) {
            found = wordListBean;
        }

        public void onWordDetailLoaded(DetailWordBean response) {
            detail = response;
        }

        public void onLoadError(String msg) {
            errors.add(msg);
        }

        public void showMessage(String msg) {
        }
    }

    @Before
    public void setUp() throws Exception {
        // The searches run with the session that StudyListActivityTest.loggedIn sets up.
        StudyListActivityTest.loggedIn();
    }

    @Test
    public void aWordFoundOpensItsDetail() {
        Home home = new Home();
        HomePresenter presenter = new HomePresenter(home);
        // The first argument selects the search mode. Mode 1 with "sensei" and mode 0 with the
        // meaning "老师" both land on 先生, the first item of the data list.
        presenter.searchWord(1, "sensei");
        Screens.idle();
        assertEquals("先生", home.found.getData().get(0).getWord());
        assertEquals("老师", home.found.getData().get(0).getTranslate());
        presenter.searchWord(0, "老师");
        Screens.idle();
        assertEquals("先生", home.found.getData().get(0).getWord());

        // The detail answer is stored in home.detail and then serialized whole for the screen.
        presenter.getWordDetail("先生");
        Screens.idle();
        // as the home page opens it: the whole answer as JSON under "word"
        SearchWordActivity screen = open(SearchWordActivity.class, intent(SearchWordActivity.class)
                .putExtra("word", GsonUtil.toJson(home.detail)));
        assertEquals("单词详情", screen.tvTitle.getText().toString());
        // The word, its meaning and the numbered example sentence must all appear among the
        // screen's texts.
        assertTrue(Screens.texts(screen.wordView).toString(), Screens.texts(screen.wordView).containsAll(Arrays.asList("先生", "老师", "1.先生です。")));
    }

    @Test
    public void anEmptySearchFindsNothing_andAnUnknownWordHasNoDetail() {
        Home home = new Home();
        HomePresenter presenter = new HomePresenter(home);
        // A query of spaces yields an empty data list, not null and not an error.
        presenter.searchWord(1, "  ");
        Screens.idle();
        assertEquals(0, home.found.getData().size());
        presenter.getWordDetail("なし");
        Screens.idle();
        // The empty search added no error, so the unknown word's message is the only entry.
        assertEquals(Arrays.asList("没有找到该单词"), home.errors);
    }
}
