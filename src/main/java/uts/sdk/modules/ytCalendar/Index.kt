/*
 * Adds, checks and deletes events in the Android system calendar provider, reporting results
 * through the callbacks in each options object. Every operation first checks the calendar
 * permission. Adding picks a calendar, inserts the event with an optional repeat rule, then
 * attaches a reminder. The new event's row id, as a string, is the identifier that the check and
 * delete calls take back. The functions ending in ByJs convert JSON option objects into the Kotlin
 * option types and forward the callbacks.
 */
package uts.sdk.modules.ytCalendar

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.provider.CalendarContract

import androidx.core.content.ContextCompat

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.console

/**
 * This single permission gates all three operations, including the existence check, which only
 * reads.
 */
val CALENDAR_PERMISSION = "android.permission.WRITE_CALENDAR"

// 获取可用的日历账户ID
fun getCalendarAccountId(): String? {
    // Returns the _ID of the first calendar that has a non-null account name, in the provider's
    // default order because no sort order is given, or null when there is no such row.
    val context = UTSAndroid.getAppContext()!!
    val projection = arrayOf(CalendarContract.Calendars._ID)
    val selection = "${CalendarContract.Calendars.ACCOUNT_NAME} IS NOT NULL"
    val cursor = context.contentResolver.query(
        CalendarContract.Calendars.CONTENT_URI,
        projection,
        selection,
        null,
        null
    )
    
    // use closes the cursor even when the id is returned from inside the block.
    cursor?.use {
        if (it.moveToFirst()) {
            val idIndex = it.getColumnIndex(CalendarContract.Calendars._ID)
            return it.getString(idIndex)
        }
    }
    return null
}

val addEventToCalendar = fun(options: AddEventToCalendarOptions) {
    // The function stops with a fail message at the first missing prerequisite: first permission,
    // then a calendar.
    val context = UTSAndroid.getAppContext()!!
    // 检查权限
    if (ContextCompat.checkSelfPermission(context, CALENDAR_PERMISSION)
        != PackageManager.PERMISSION_GRANTED
    ) {
        options.fail?.invoke("没有日历权限")
        return
    }

    // 获取日历账户ID
    val calendarId = getCalendarAccountId()
    if (calendarId == null) {
        options.fail?.invoke("找不到日历账户")
        return
    }

    // 准备事件数据
    val values = ContentValues().apply {
        put(CalendarContract.Events.CALENDAR_ID, calendarId)
        put(CalendarContract.Events.TITLE, options.title)
        // The provider reads DTSTART and DTEND as epoch milliseconds, so startDate and endDate
        // must already be in that unit.
        put(CalendarContract.Events.DTSTART, options.startDate.toLong())
        put(CalendarContract.Events.DTEND, options.endDate.toLong())
        // The time zone is fixed and does not follow the device's setting.
        put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai") // 设置时区
        put(CalendarContract.Events.HAS_ALARM, 1) // 添加提醒
    }

    // 设置重复规则
    createRecurrenceRule(options.recurrence)?.let { rrule ->
        values.put(CalendarContract.Events.RRULE, rrule)
    }

    try {
        // 插入事件
        val uri = context.contentResolver.insert(
            CalendarContract.Events.CONTENT_URI, 
            values
        )

        if (uri != null) {
            val eventId = uri.lastPathSegment
            if (eventId != null) {
                // 添加提醒
                val reminderValues = ContentValues().apply {
                    // parseId reads the same trailing segment, here as a Long.
                    put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(uri))
                    put(CalendarContract.Reminders.MINUTES, 3) // 提前3分钟提醒
                    put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
                }
                // The reminder insert's result is not checked, so success is reported whether or
                // not the reminder row was created.
                context.contentResolver.insert(
                    Uri.parse("content://com.android.calendar/reminders"),
                    reminderValues
                )
                
                options.success?.invoke(eventId)
            } else {
                options.fail?.invoke("添加日程失败")
            }
        } else {
            options.fail?.invoke("添加日程失败")
        }
    } catch (e: Throwable) {
        // Any Throwable from either insert is logged and reported to fail as one generic message.
        console.log(e)
        options.fail?.invoke("添加日程出错")
    }
}

val checkEventExists = fun(options: CheckEventExistsOptions) {
    val context = UTSAndroid.getAppContext()!!
    if (ContextCompat.checkSelfPermission(context, CALENDAR_PERMISSION)
        != PackageManager.PERMISSION_GRANTED
    ) {
        // Without permission the result is false rather than an error, so callers cannot tell this
        // apart from an event that does not exist.
        options.complete?.invoke(false)
        return
    }

    val projection = arrayOf(CalendarContract.Events._ID)
    val selection = "${CalendarContract.Events._ID} = ?"
    val selectionArgs = arrayOf(options.identifier)

    val cursor = context.contentResolver.query(
        CalendarContract.Events.CONTENT_URI,
        projection,
        selection,
        selectionArgs,
        null
    )

    // A null cursor counts as not found.
    val exists = cursor?.use { it.count > 0 } ?: false
    options.complete?.invoke(exists)
}

val deleteEvent = fun(options: DeleteEventOptions) {
    val context = UTSAndroid.getAppContext()!!
    if (ContextCompat.checkSelfPermission(context, CALENDAR_PERMISSION)
        != PackageManager.PERMISSION_GRANTED
    ) {
        options.fail?.invoke("没有日历权限")
        return
    }

    try {
        // A non-numeric identifier throws here, and the catch below reports it through fail.
        val eventId = options.identifier.toLong()
        val deleteUri = ContentUris.withAppendedId(
            CalendarContract.Events.CONTENT_URI,
            eventId
        )
        
        val rowsDeleted = context.contentResolver.delete(deleteUri, null, null)
        // Both branches report success, so deleting an id that matches no row still succeeds.
        if (rowsDeleted > 0) {
            options.success?.invoke()
        } else {
            // 即使没有删除任何行，也认为是成功的
            options.success?.invoke()
        }
    } catch (e: Throwable) {
        console.log(e)
        options.fail?.invoke("删除日程出错")
    }
}

// TypeScript（JavaScript）调用实现
fun addEventToCalendarByJs(options: AddEventToCalendarOptionsJSONObject): Unit {
    // Here success is called directly on the JSON object, while fail is optional.
    return addEventToCalendar(AddEventToCalendarOptions(
        title=options.title,
        startDate=options.startDate,
        endDate=options.endDate,
        recurrence=options.recurrence,
        success={ identifier ->
            options.success(identifier)
        },
        fail={ res ->
            options.fail?.invoke(res)
        }
    ))
}

fun checkEventExistsByJs(options: CheckEventExistsOptionsJSONObject): Unit {
    return checkEventExists(CheckEventExistsOptions(
        identifier=options.identifier,
        complete={ exists ->
            options.complete(exists)
        }
    ))
}

fun deleteEventByJs(options: DeleteEventOptionsJSONObject): Unit {
    return deleteEvent(DeleteEventOptions(
        identifier=options.identifier,
        success={
            options.success()
        },
        fail={ res ->
            options.fail?.invoke(res)
        }
    ))
}

// 创建重复规则
fun createRecurrenceRule(type: String): String? {
    // An unknown recurrence type gives null, so no RRULE is set and the event happens once. For
    // example, "weekends" gives FREQ=WEEKLY;BYDAY=SA,SU.
    return when(type) {
        "daily" -> "FREQ=DAILY"
        "weekdays" -> "FREQ=WEEKLY;BYDAY=MO,TU,WE,TH,FR"
        "weekends" -> "FREQ=WEEKLY;BYDAY=SA,SU"
        else -> null
    }
}
