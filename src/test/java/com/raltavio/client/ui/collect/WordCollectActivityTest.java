/*
 * Tests WordCollectActivity against the backend db. Setup maps a session token to user 1001,
 * stores that token, and seeds the collected word ids and the saved lexicon 101. The first test
 * checks the list of lexicon 101's collected words, opening a word's detail, uncollecting, and
 * switching to lexicon 102 through the title's sheet. The second test checks the empty hint and
 * the logged-out refusal. Screens are opened and rows tapped through helpers shared with
 * ReviewGroupUnitActivityTest.
 */
package com.raltavio.client.ui.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.module.lexicon.LexiconInfoBean;
import com.google.gson.JsonArray;
import com.raltavio.client.R;
import com.raltavio.client.Screens;
import com.raltavio.client.common.MyApplication;
import com.raltavio.client.ui.study.worddetail.WordDetailActivity;
import com.raltavio.client.utils.SharedPreferenceUtil;
import com.raltavio.client.utils.UserInfoUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.BackendStandIn;
import unnamed.AppDataHolder;

import static com.raltavio.client.ui.review.ReviewGroupUnitActivityTest.open;
import static com.raltavio.client.ui.review.ReviewGroupUnitActivityTest.tap;

/** The collected words of the chosen lexicon: opening, uncollecting, switching the lexicon. */
@RunWith(RobolectricTestRunner.class)
public class WordCollectActivityTest {

    private BackendStandIn backend;
    private MyApplication app;

    /** User 1001 on lexicon 101; words 1, 6 (lexicon 101) and 10 (102) collected. */
    @Before
    public void loggedIn() throws Exception {
        backend = Screens.backend();
        app = (MyApplication) RuntimeEnvironment.getApplication();
        // The session entry maps the token to user 1001. The same token saved below is what
        // requests carry.
        backend.db.getAsJsonObject("sessions").addProperty("t-co-1001", "1001");
        SharedPreferenceUtil.put(app, "token", "t-co-1001");
        app.updateLoginState();
        JsonArray collects = new JsonArray();
        collects.add(1);
        collects.add(6);
        collects.add(10);
        // This overwrites whatever collects user 1001 had in the db's initial data.
        backend.db.getAsJsonObject("collects").add("1001", collects);
        LexiconInfoBean.DataBean.LexiconListBean lexicon = new LexiconInfoBean.DataBean.LexiconListBean();
        lexicon.setId(101);
        lexicon.setName("新标准日本语初级上");
        // The user info object must exist before the collect count can be set on it.
        lexicon.setUserLexiconInfo(new LexiconInfoBean.DataBean.LexiconListBean.UserLexiconInfoBean());
        lexicon.getUserLexiconInfo().setCollectCount(2);
        // Emptying LastCollectLexicon and the cached collectLexicon keeps a choice from an earlier
        // test from carrying over. The first test later checks both are set to 102.
        SharedPreferenceUtil.put(app, "LastCollectLexicon", "");
        UserInfoUtils.saveUserInfos(app, "me", "", "1001", lexicon, 1, 0L);
        AppDataHolder.UserInfo.collectLexicon = null;
    }

    @Test
    public void collectedWordsOfTheLexicon_openDetail_uncollect_switchLexicon() {
        WordCollectActivity screen = open(WordCollectActivity.class, new Intent(app, WordCollectActivity.class));
        TextView title = screen.findViewById(R.id.tv_title);
        assertEquals("新标准日本语初级上", title.getText().toString());
        assertEquals("共2词", ((TextView) screen.findViewById(R.id.tv_word_num)).getText().toString());
        RecyclerView rv = screen.findViewById(R.id.rv_review_list);
        // Two rows: words 1 and 6, the collects of lexicon 101. Word 10 is left out.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(Screens.texts(rv).toString(), Screens.texts(rv).contains("学生"));

        // Row 1 is word 6. The detail screen gets the whole id list [1, 6] with index 1, so it can
        // page between them.
        tap(screen, R.id.rv_review_list, 1, R.id.rl_word_item);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(WordDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList(1, 6), next.getIntegerArrayListExtra("ids"));
        assertEquals(1, next.getIntExtra("index", -1));

        // Row 0 is word 1. Uncollecting it leaves [6,10] in the backend, in the original order,
        // including the other lexicon's word.
        tap(screen, R.id.rv_review_list, 0, R.id.iv_word_collect);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[6,10]", backend.db.getAsJsonObject("collects").get("1001").toString());

        title.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView lexicons = sheet.findViewById(R.id.rv_sheet_lexicon);
        // The sheet's list is measured and laid out by hand. Without that it has created no view
        // holders and findViewHolderForAdapterPosition returns null.
        lexicons.measure(0, 0);
        lexicons.layout(0, 0, 720, 1280);
        lexicons.findViewHolderForAdapterPosition(1).itemView.performClick(); // 新标准日本语初级下 (102)
        // Runs posted work so the switch has finished before the title and list are read.
        Screens.idle();
        assertEquals("新标准日本语初级下", title.getText().toString());
        assertEquals(102, AppDataHolder.UserInfo.collectLexicon.getId());
        assertTrue(((String) SharedPreferenceUtil.get(app, "LastCollectLexicon", "")).contains("\"id\":102"));
        // Lexicon 102 shows one row: word 10, its only collected word.
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    @Test
    public void lexiconWithoutCollectedWordsShowsTheEmptyHint_loggedOutIsRefused() {
        // Replaces the user's collects with an empty array for this test only.
        backend.db.getAsJsonObject("collects").add("1001", new JsonArray());
        WordCollectActivity screen = open(WordCollectActivity.class, new Intent(app, WordCollectActivity.class));
        String shown = Screens.texts(screen.findViewById(R.id.rv_review_list)).toString();
        assertTrue(shown, shown.contains("目前该词库还没有收藏单词哦"));
        // With nothing collected, the review button is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_start_review).getVisibility());

        // An empty token plus updateLoginState logs the user out, so opening the screen again only
        // shows the login toast.
        SharedPreferenceUtil.put(app, "token", "");
        app.updateLoginState();
        open(WordCollectActivity.class, new Intent(app, WordCollectActivity.class));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
