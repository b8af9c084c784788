/*
 * Each provider call takes its table from the uri's first path segment and, when there is a second
 * segment, a row id. It then runs straight against the single SQLite database made in onCreate, so
 * onCreate must run before any query, insert, update or delete. Rows live only as long as this
 * provider instance; a new instance starts with empty tables.
 */
package uts

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders

/**
 * Stand-in for the system calendar provider, which Robolectric lacks: it keeps calendars, events and
 * reminders rows in an in-memory SQLite database under the authority "com.android.calendar".
 * Register it with Robolectric.setupContentProvider(CalendarStandInProvider::class.java, "com.android.calendar").
 */
class CalendarStandInProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        // Column names come from the CalendarContract constants, so callers that use those
        // constants match these tables.
        db.execSQL("CREATE TABLE calendars (${Calendars._ID} INTEGER PRIMARY KEY, ${Calendars.ACCOUNT_NAME} TEXT)")
        db.execSQL("CREATE TABLE events (${Events._ID} INTEGER PRIMARY KEY, ${Events.CALENDAR_ID} INTEGER, ${Events.TITLE} TEXT, " +
            "${Events.DTSTART} INTEGER, ${Events.DTEND} INTEGER, ${Events.EVENT_TIMEZONE} TEXT, ${Events.HAS_ALARM} INTEGER, ${Events.RRULE} TEXT)")
        db.execSQL("CREATE TABLE reminders (${Reminders._ID} INTEGER PRIMARY KEY, ${Reminders.EVENT_ID} INTEGER, " +
            "${Reminders.MINUTES} INTEGER, ${Reminders.METHOD} INTEGER)")
        return true
    }

    /**
     * Any other first segment throws IllegalArgumentException naming the uri.
     */
    private fun table(uri: Uri) = uri.pathSegments.first().also { require(it in setOf("calendars", "events", "reminders")) { "unknown uri $uri" } }

    /** A trailing row id narrows the selection to that row. */
    private fun where(uri: Uri, selection: String?): String? =
        if (uri.pathSegments.size < 2) selection
        else "_id = ${ContentUris.parseId(uri)}" + (if (selection == null) "" else " AND ($selection)")

    /**
     * For .../events/5 with selection "title = ?", where() gives _id = 5 AND (title = ?); the
     * parentheses keep an OR in the caller's selection from escaping the id.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?) =
        db.query(table(uri), projection, where(uri, selection), args, null, null, sortOrder)

    /**
     * SQLite's -1 on failure becomes a null uri; otherwise the new id is appended, so the first
     * calendar row gives .../calendars/1.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? =
        db.insert(table(uri), null, values).takeIf { it >= 0 }?.let { ContentUris.withAppendedId(uri, it) }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = db.delete(table(uri), where(uri, selection), args)

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) =
        db.update(table(uri), values, where(uri, selection), args)

    override fun getType(uri: Uri): String? = null
}
