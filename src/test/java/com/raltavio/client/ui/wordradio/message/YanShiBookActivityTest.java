/*
 * Tests the book list and the word radio it leads to, as user 1002 on the backend. Setup registers
 * a session token in the backend db and in shared preferences, then has the application reread its
 * login state. Every ActivityController built is kept, so teardown can take each screen down and
 * clear the media player's static state. The first test walks from the list to a book's radio and
 * back to a new list to see the learner count grow. The second opens the radio on a book id the
 * backend lacks.
 */
package com.raltavio.client.ui.wordradio.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltavio.client.R;
import com.raltavio.client.Screens;
import com.raltavio.client.common.MyApplication;
import com.raltavio.client.ui.wordradio.radioindex.RedioIndexActivity;
import com.raltavio.client.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

/** The book list, and a book played by the word radio. */
@RunWith(RobolectricTestRunner.class)
public class YanShiBookActivityTest {

    private BackendStandIn backend;
    private MyApplication app;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void loggedInAs1002() throws Exception {
        backend = Screens.backend();
        app = (MyApplication) RuntimeEnvironment.getApplication();
        backend.db.getAsJsonObject("sessions").addProperty("t-books-1002", "1002");
        SharedPreferenceUtil.put(app, "token", "t-books-1002");
        app.updateLoginState();
        // Every audio source is given a 300 ms length, so the radio can prepare whatever word it
        // plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    @After
    public void destroyScreens() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        // The media-info provider is static and is cleared so it cannot reach later tests.
        ShadowMediaPlayer.resetStaticState();
    }

    private YanShiBookActivity books() {
        ActivityController<YanShiBookActivity> c = Robolectric.buildActivity(YanShiBookActivity.class,
                new Intent(app, YanShiBookActivity.class)).setup();
        opened.add(c);
        // setup runs the lifecycle through to resumed. idle then lets the screen's backend answers
        // arrive before anything is read.
        Screens.idle();
        return c.get();
    }

    private static View row(YanShiBookActivity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.mRecycleView);
        // The list gets no layout pass of its own here, so it is measured and laid out at 600 by
        // 2000 px by hand. Without that, findViewHolderForAdapterPosition has no holder for the
        // row.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void booksFromTheStandInAndABookPlaysItsWords() {
        YanShiBookActivity screen = books();
        assertEquals("新标日语", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.mRecycleView)).getAdapter().getItemCount());
        List<String> first = Screens.texts(row(screen, 0));
        // Learner counts are shown shortened: the first book's count reads 1.2w, the second's 999.
        assertTrue(first.toString(), first.containsAll(java.util.Arrays.asList("新标准日本语 初级上 单词", "初级", "共24课", "1.2w人在学")));
        List<String> second = Screens.texts(row(screen, 1));
        assertTrue(second.toString(), second.containsAll(java.util.Arrays.asList("中级", "999人在学")));

        row(screen, 1).performClick();
        Intent radio = shadowOf(app).getNextStartedActivity();
        assertEquals(RedioIndexActivity.class.getName(), radio.getComponent().getClassName());
        // A type of -2 marks a book for the radio screen, and bookId carries the tapped row's
        // book, 2.
        assertEquals(-2, radio.getIntExtra("type", 0));
        assertEquals(2, radio.getIntExtra("bookId", 0));
        ActivityController<RedioIndexActivity> player = Robolectric.buildActivity(RedioIndexActivity.class, radio).setup();
        opened.add(player);
        Screens.idle();
        assertEquals("新标准日本语 初级下 单词", ((TextView) player.get().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("大きい", ((TextView) player.get().findViewById(R.id.tv_study_word)).getText().toString());
        assertEquals("6", ((TextView) player.get().findViewById(R.id.tv_end_num)).getText().toString());
        // Opening the book's radio adds user 1002 to book 2's learners. On a freshly built list,
        // 999 learners plus this one make 1000, which must show as 1k.
        assertTrue(backend.db.getAsJsonObject("radioBookLearners").getAsJsonArray("2").toString().contains("1002"));

        // the book list read again counts the new learner
        assertTrue(Screens.texts(row(books(), 1)).contains("1k人在学"));
    }

    @Test
    public void aBookThatIsGoneIsRefused() {
        // Book 99 is unknown to the backend. A title is given, yet the refusal toast and an empty
        // word are expected.
        Intent radio = new Intent(app, RedioIndexActivity.class).putExtra("type", -2).putExtra("bookId", 99)
                .putExtra("title", "旧教材");
        ActivityController<RedioIndexActivity> player = Robolectric.buildActivity(RedioIndexActivity.class, radio).setup();
        opened.add(player);
        Screens.idle();
        assertEquals("没有这本教材", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) player.get().findViewById(R.id.tv_study_word)).getText().toString());
    }
}
