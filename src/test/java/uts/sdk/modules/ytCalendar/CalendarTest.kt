/*
 * Calls the ytCalendar functions in both forms, ByJs with option objects and UTSCallback and plain
 * with Kotlin lambdas, against CalendarStandInProvider. It then reads the provider's rows directly
 * to check what was written. Callback answers collect in said in the order they arrive.
 */
package uts.sdk.modules.ytCalendar

import android.Manifest
import android.app.Application
import android.content.ContentValues
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uts.CalendarStandInProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Built with each test instance, so every test starts with empty tables.
     */
    private val calendar = Robolectric.setupContentProvider(CalendarStandInProvider::class.java, "com.android.calendar")
    private val said = ArrayList<Any?>()

    @Before
    fun host() {
        UTSAndroid.hostContext = app
    }

    private fun grantAndAddAccount() {
        // Only WRITE_CALENDAR is granted, which is enough for these add, check and delete calls to
        // pass.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALENDAR)
        calendar.insert(Calendars.CONTENT_URI, ContentValues().apply { put(Calendars.ACCOUNT_NAME, "me@example") })
    }

    @Test
    fun addCheckDeleteByJs() {
        grantAndAddAccount()
        addEventToCalendarByJs(AddEventToCalendarOptionsJSONObject().apply {
            title = "复习"; startDate = 1000L; endDate = 2000L; recurrence = "daily"
            success = UTSCallback { said.add(it[0]) }
        })
        // The success callback gives the new event's id as a String; single() also fails the test
        // if the callback ran more than once or never.
        val id = said.single() as String
        calendar.query(Events.CONTENT_URI, arrayOf(Events.TITLE, Events.DTSTART, Events.RRULE), null, null, null)!!.use {
            it.moveToFirst()
            // Recurrence daily is saved as the RRULE FREQ=DAILY, along with the given start.
            assertEquals(listOf("复习", 1000L, "FREQ=DAILY"), listOf(it.getString(0), it.getLong(1), it.getString(2)))
        }
        calendar.query(Reminders.CONTENT_URI, arrayOf(Reminders.EVENT_ID, Reminders.MINUTES), null, null, null)!!.use {
            it.moveToFirst()
            // A reminder row is linked to the event by its id, set to 3 minutes.
            assertEquals(listOf(id.toLong(), 3L), listOf(it.getLong(0), it.getLong(1)))
        }
        // One options object serves both checks, before and after the delete.
        val check = CheckEventExistsOptionsJSONObject().apply { identifier = id; complete = UTSCallback { said.add(it[0]) } }
        checkEventExistsByJs(check)
        deleteEventByJs(DeleteEventOptionsJSONObject().apply { identifier = id; success = UTSCallback { said.add("deleted") } })
        checkEventExistsByJs(check)
        assertEquals(listOf(id, true, "deleted", false), said)
    }

    @Test
    fun withoutPermissionEachCallSaysWhy() {
        // No permission is granted here: add and delete reach their fail callbacks with the same
        // message, and check completes with false.
        addEventToCalendar(AddEventToCalendarOptions("复习", 1000, 2000, "daily", { said.add(it) }, { said.add(it) }))
        checkEventExists(CheckEventExistsOptions("1") { said.add(it) })
        deleteEvent(DeleteEventOptions("1", { said.add("deleted") }, { said.add(it) }))
        assertEquals(listOf("没有日历权限", false, "没有日历权限"), said)
    }

    @Test
    fun withoutAccountAddFails() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALENDAR)
        // There is permission but no calendar row, so the add fails with the account message.
        addEventToCalendar(AddEventToCalendarOptions("复习", 1000, 2000, "", { said.add(it) }, { said.add(it) }))
        assertEquals(listOf("找不到日历账户"), said)
    }

    @Test
    fun deleteWithNonNumericIdentifierFails() {
        grantAndAddAccount()
        // A non-numeric identifier makes the delete fail through its fail callback.
        deleteEvent(DeleteEventOptions("abc", { said.add("deleted") }, { said.add(it) }))
        assertEquals(listOf("删除日程出错"), said)
    }

    @Test
    fun recurrenceRules() {
        assertEquals("FREQ=DAILY", createRecurrenceRule("daily"))
        assertEquals("FREQ=WEEKLY;BYDAY=MO,TU,WE,TH,FR", createRecurrenceRule("weekdays"))
        assertEquals("FREQ=WEEKLY;BYDAY=SA,SU", createRecurrenceRule("weekends"))
        // Unsupported values give no rule at all.
        assertNull(createRecurrenceRule("monthly"))
    }
}
