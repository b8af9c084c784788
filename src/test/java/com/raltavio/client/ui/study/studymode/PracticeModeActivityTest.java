/*
 * Checks the practice-mode screen against the logged-in backend from StudyListActivityTest: the
 * modes it lists, the hand-off of the chosen word ids to unit practice, and the refusal when no
 * lexicon is held. Both tests open the screen with the same intent built in setUp.
 */
package com.raltavio.client.ui.study.studymode;

import static com.raltavio.client.ui.study.studylist.StudyListActivityTest.intent;
import static com.raltavio.client.ui.study.studylist.StudyListActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.raltavio.client.Screens;
import com.raltavio.client.ui.practice.PracticeWordUnitActivity;
import com.raltavio.client.ui.study.studylist.StudyListActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AppDataHolder;

/** The practice modes from the stand-in, and starting the practice of the chosen words with them. */
@RunWith(RobolectricTestRunner.class)
public class PracticeModeActivityTest {

    private Intent modes;

    @Before
    public void setUp() throws Exception {
        StudyListActivityTest.loggedIn();
        // Word ids 1, 2 and 3 and an isReview of 11 go in. The first test expects both back
        // unchanged on the next screen, so reading 11 rather than the getIntExtra default of 0
        // shows the value was passed on.
        modes = intent(PracticeModeActivity.class).putIntegerArrayListExtra("ids", new ArrayList<>(Arrays.asList(1, 2, 3)))
                .putExtra("isReview", 11);
    }

    @Test
    public void theModesAreShown_andStartingPracticesTheWordsInTheModesSwitchedOn() {
        PracticeModeActivity screen = open(PracticeModeActivity.class, modes);
        assertTrue(Screens.texts(screen.modeList).containsAll(Arrays.asList("看词选义", "听音选义", "单词跟读")));
        // No mode is toggled before the tap, so the modeList extra of [1, 2, 3] checked below is
        // what the screen sends with its modes as they opened.
        screen.tvStartPractice.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // lexicon 101 is studied unit by unit (2 units)
        assertEquals(PracticeWordUnitActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Arrays.asList(1, 2, 3), next.getIntegerArrayListExtra("ids"));
        assertEquals(Arrays.asList(1, 2, 3), next.getIntegerArrayListExtra("modeList"));
        assertEquals(11, next.getIntExtra("isReview", 0));
    }

    @Test
    public void withoutALexiconNothingStarts() {
        PracticeModeActivity screen = open(PracticeModeActivity.class, modes);
        // The lexicon is cleared after the screen has opened, so this covers the check made at tap
        // time, not at creation: a toast appears and no screen starts.
        AppDataHolder.UserInfo.lexicon = null;
        screen.tvStartPractice.performClick();
        assertEquals("未获得词库信息，请切换词库后重试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
