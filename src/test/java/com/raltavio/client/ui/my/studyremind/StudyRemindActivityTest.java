/*
 * Opens StudyRemindActivity twice through Robolectric controllers. The first visit checks the
 * default time and cycle, sets new values, leaves with the back arrow and is torn down fully. The
 * test then reads the saved hour and minute from the preferences, and a second visit must show all
 * three values again.
 */
package com.raltavio.client.ui.my.studyremind;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.raltavio.client.R;
import com.raltavio.client.utils.SharedPreferenceUtil;
import com.raltavio.client.widgets.wheelview.WheelView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.StudyRemindEvent;

/** The daily reminder: time and cycle kept where the My page reads them, shown on the next visit. */
@RunWith(RobolectricTestRunner.class)
public class StudyRemindActivityTest {

    /**
     * setup runs the activity through create, start and resume, so the wheels already hold their
     * starting values.
     */
    private static ActivityController<StudyRemindActivity> open() {
        return Robolectric.buildActivity(StudyRemindActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudyRemindActivity.class)).setup();
    }

    @Test
    public void chosenTimeAndCycleAreSavedAndShownBack() {
        ActivityController<StudyRemindActivity> first = open();
        StudyRemindActivity screen = first.get();
        WheelView hour = screen.findViewById(R.id.hour);
        WheelView minute = screen.findViewById(R.id.minute);
        // With nothing saved the wheels start at 18:00 and the cycle reads "every day", matching
        // the defaults passed to the preference reads below.
        assertEquals(18, hour.getValue());
        assertEquals(0, minute.getValue());
        assertEquals("每天", ((TextView) screen.findViewById(R.id.tv_repeat_time)).getText().toString());

        hour.setValue(7);
        minute.setValue(5);
        // what the cycle dialog opened from rl_repeat posts for "周一至周五"
        EventBus.getDefault().post(new StudyRemindEvent(2));
        screen.findViewById(R.id.iv_left).performClick();
        // The controller is run through pause, stop and destroy before the preferences are read,
        // so any saving done on leaving has happened.
        first.pause().stop().destroy();
        // The default arguments match the first visit's values; a result of 18 or 0 would mean
        // nothing was saved.
        assertEquals(7, SharedPreferenceUtil.get(screen, "studyRemingHour", 18));
        assertEquals(5, SharedPreferenceUtil.get(screen, "studyRemingMinute", 0));

        // A fresh controller gives a new activity instance, so the values must come from storage
        // rather than from the first screen.
        StudyRemindActivity again = open().get();
        assertEquals(7, ((WheelView) again.findViewById(R.id.hour)).getValue());
        assertEquals(5, ((WheelView) again.findViewById(R.id.minute)).getValue());
        assertEquals("周一至周五", ((TextView) again.findViewById(R.id.tv_repeat_time)).getText().toString());
    }
}
