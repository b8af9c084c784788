/*
 * Checks that the word-setting switches are written both to the preferences and to the static
 * ApiUrls.Settings flags. A newly built screen must then restore the switch states from the
 * preferences. @After puts the four static flags back to their starting values, because static
 * fields keep their values across tests run in the same process. sentAutoPlay is checked only
 * through the preferences.
 */
package com.raltavio.client.ui.my.wordsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Switch;

import com.raltavio.client.R;
import com.raltavio.client.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ApiUrls;

/** The word settings: kept in the preferences and ApiUrls.Settings, shown again on return. */
@RunWith(RobolectricTestRunner.class)
public class WordSettingActivityTest {

    @After
    public void defaults() {
        // These match the states the screen starts with here: question-right off and the other
        // three on.
        ApiUrls.Settings.wordAutoPlay = true;
        ApiUrls.Settings.questionSound = true;
        ApiUrls.Settings.questionRight = false;
        ApiUrls.Settings.transShow = true;
    }

    private static WordSettingActivity open() {
        // setup runs the full create, start and resume lifecycle, so the switches are bound before
        // the test reads them.
        return Robolectric.buildActivity(WordSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WordSettingActivity.class)).setup().get();
    }

    @Test
    public void switchesAreSavedAndReadBackByTheSettingsAndTheNextVisit() {
        WordSettingActivity screen = open();
        Switch questionRight = screen.findViewById(R.id.question_right_switch);
        Switch wordAuto = screen.findViewById(R.id.word_auto_switch);
        Switch sentAuto = screen.findViewById(R.id.sent_auto_switch);
        // The starting states confirm that each click below turns its setting to the opposite
        // value.
        assertFalse(questionRight.isChecked());
        assertTrue(wordAuto.isChecked());

        // Each click toggles one switch, and the screen writes the new value right away.
        questionRight.performClick();
        wordAuto.performClick();
        sentAuto.performClick();
        ((Switch) screen.findViewById(R.id.trans_show_switch)).performClick();
        ((Switch) screen.findViewById(R.id.question_sound_switch)).performClick();
        assertTrue(ApiUrls.Settings.questionRight);
        assertFalse(ApiUrls.Settings.wordAutoPlay);
        assertFalse(ApiUrls.Settings.transShow);
        assertFalse(ApiUrls.Settings.questionSound);
        // The default passed is true, so reading false shows the click stored a value, not that
        // the key is missing.
        assertEquals(false, SharedPreferenceUtil.get(screen, "sentAutoPlay", true));
        assertEquals(true, SharedPreferenceUtil.get(screen, "questionRight", false));

        // A second instance has no state in memory from the first, so these states come from the
        // preferences.
        WordSettingActivity again = open();
        assertTrue(((Switch) again.findViewById(R.id.question_right_switch)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.word_auto_switch)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.sent_auto_switch)).isChecked());

    }
}
