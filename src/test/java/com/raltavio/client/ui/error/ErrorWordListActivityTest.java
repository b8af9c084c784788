/*
 * Tests the paged error-word list and the error practice settings. Setup logs in user 1001, clears
 * the user's collects, and clones the db's first word 55 times as ids 2001 to 2055. It then saves
 * lexicon 101 and a practice size of "20". tearDown removes the clones and the user's errors so
 * the db's word list returns to its earlier size. The tests cover paging, the collect toggle, the
 * settings screen and its starts, the empty list and the logged-out refusal.
 */
package com.raltavio.client.ui.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.module.lexicon.LexiconInfoBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.raltavio.client.R;
import com.raltavio.client.Screens;
import com.raltavio.client.common.MyApplication;
import com.raltavio.client.ui.error.errorword.ErrorSettingActivity;
import com.raltavio.client.ui.practice.PracticeWordActivity;
import com.raltavio.client.ui.web.WebViewActivity;
import com.raltavio.client.utils.SharedPreferenceUtil;
import com.raltavio.client.utils.UserInfoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.BackendStandIn;

import static com.raltavio.client.ui.review.ReviewGroupUnitActivityTest.open;
import static com.raltavio.client.ui.review.ReviewGroupUnitActivityTest.tap;

/** The error words (paged, collect/uncollect) and the error practice settings. */
@RunWith(RobolectricTestRunner.class)
public class ErrorWordListActivityTest {

    private BackendStandIn backend;
    private MyApplication app;
    /**
     * Holds the cloned words so tearDown can remove exactly those from the shared word list.
     */
    private final JsonArray extraWords = new JsonArray();

    /** User 1001 on lexicon 101 with 57 error words (1, 2 and 55 more). */
    @Before
    public void loggedIn() throws Exception {
        backend = Screens.backend();
        app = (MyApplication) RuntimeEnvironment.getApplication();
        backend.db.getAsJsonObject("sessions").addProperty("t-er-1001", "1001");
        SharedPreferenceUtil.put(app, "token", "t-er-1001");
        app.updateLoginState();
        // Clearing collects makes the first tap a collect: the list goes from none to [1], then
        // back to [].
        backend.db.getAsJsonObject("collects").remove("1001");
        JsonArray errors = new JsonArray();
        errors.add(1);
        errors.add(2);
        // Ids 2001 to 2055 inclusive are 55 ids. With 1 and 2 that makes the 57 error words.
        for (int id = 2001; id <= 2055; id++) {
            // deepCopy keeps the id and word changes off the original first word. Each clone
            // otherwise carries its fields.
            JsonObject w = backend.db.getAsJsonArray("words").get(0).getAsJsonObject().deepCopy();
            w.addProperty("id", id);
            w.addProperty("word", "词" + id);
            extraWords.add(w);
            backend.db.getAsJsonArray("words").add(w);
            errors.add(id);
        }
        backend.db.getAsJsonObject("errors").add("1001", errors);
        LexiconInfoBean.DataBean.LexiconListBean lexicon = new LexiconInfoBean.DataBean.LexiconListBean();
        lexicon.setId(101);
        lexicon.setName("新标准日本语初级上");
        lexicon.setUnitNum(2);
        lexicon.setUserLexiconInfo(new LexiconInfoBean.DataBean.LexiconListBean.UserLexiconInfoBean());
        lexicon.getUserLexiconInfo().setErrorCount(57);
        UserInfoUtils.saveUserInfos(app, "me", "", "1001", lexicon, 1, 0L);
        // The size is stored as a string. Picking the second count option later rewrites it to
        // "10".
        SharedPreferenceUtil.put(app, "errorWordSize", "20");
    }

    @After
    public void dropExtraWords() {
        for (JsonElement w : extraWords) {
            // JsonArray.remove(JsonElement) drops the first equal element, which here is each
            // clone itself.
            backend.db.getAsJsonArray("words").remove(w);
        }
        backend.db.getAsJsonObject("errors").remove("1001");
    }

    @Test
    public void errorWordsPagedWithLoadMore_collectToggles_settingsStartPractice() {
        ErrorWordListActivity list = open(ErrorWordListActivity.class, new Intent(app, ErrorWordListActivity.class));
        RecyclerView rv = list.findViewById(R.id.rv_review_list);
        assertEquals("共57词", ((TextView) list.findViewById(R.id.tv_word_num)).getText().toString());
        // The first page holds 50 of the 57 words.
        assertEquals(50, rv.getAdapter().getItemCount());
        assertTrue(Screens.texts(rv).toString(), Screens.texts(rv).contains("学生"));
        // Scrolling far down reaches the end and triggers the next page. The idle lets that load
        // land, giving 57 rows.
        rv.scrollBy(0, 100000);
        Screens.idle();
        assertEquals(57, rv.getAdapter().getItemCount());
        // Scrolling back to the top brings row 0 back into layout for the taps below.
        rv.scrollBy(0, -100000);

        // Row 0 is word 1. Each tap flips its collect state in the backend.
        tap(list, R.id.rv_review_list, 0, R.id.iv_word_collect);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[1]", backend.db.getAsJsonObject("collects").get("1001").toString());
        tap(list, R.id.rv_review_list, 0, R.id.iv_word_collect);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[]", backend.db.getAsJsonObject("collects").get("1001").toString());

        // ButterKnife re-enables taps from a posted task, so the looper runs after each click
        // before the next intent or tap.
        list.findViewById(R.id.tv_start_review).performClick();
        Screens.idle();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ErrorSettingActivity.class.getName(), next.getComponent().getClassName());

        ErrorSettingActivity setting = open(ErrorSettingActivity.class, next);
        // The settings screen shows the error count it was given, 57.
        assertEquals("（共57词）", ((TextView) setting.findViewById(R.id.tv_error_num)).getText().toString());
        String modes = Screens.texts(setting.findViewById(R.id.mode_view)).toString();
        assertTrue(modes, modes.contains("看词选义") && modes.contains("听音选词"));
        ViewGroup counts = setting.findViewById(R.id.hw_select);
        // Child 1 of the count selector stores "10", replacing the "20" set in setup.
        counts.getChildAt(1).performClick();
        assertEquals("10", SharedPreferenceUtil.get(app, "errorWordSize", "20"));
        setting.findViewById(R.id.tv_start_practice).performClick();
        next = shadowOf(setting).getNextStartedActivity();
        assertEquals(PracticeWordActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("errorMode", false));
        // Practice starts in error mode with all six mode ids, 1 through 6.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6), next.getIntegerArrayListExtra("modeList"));
        Screens.idle();
        setting.findViewById(R.id.iv_right).performClick();
        Screens.idle();
        next = shadowOf(setting).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("智能模式指导", next.getStringExtra("webTitle"));
    }

    @Test
    public void noErrorWordsShowsTheEmptyBook_loggedOutIsRefused() {
        // The user's errors become an empty array. tearDown still removes the entry.
        backend.db.getAsJsonObject("errors").add("1001", new JsonArray());
        ErrorWordListActivity empty = open(ErrorWordListActivity.class, new Intent(app, ErrorWordListActivity.class));
        String shown = Screens.texts(empty.findViewById(R.id.rv_review_list)).toString();
        assertTrue(shown, shown.contains("目前还没有错词"));
        assertEquals(View.GONE, empty.findViewById(R.id.tv_start_review).getVisibility());

        // Clearing the token and re-reading the login state logs out, so reopening the screen only
        // shows the login toast.
        SharedPreferenceUtil.put(app, "token", "");
        app.updateLoginState();
        open(ErrorWordListActivity.class, new Intent(app, ErrorWordListActivity.class));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
