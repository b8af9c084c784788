/*
 * Carries the inputs for adding a calendar event: a title, start and end numbers, a recurrence
 * string and the callbacks. The constructor copies each argument straight into its matching field.
 */
package uts.sdk.modules.ytCalendar

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class AddEventToCalendarOptions (title: String, @JsonNotNull
startDate: Number
, @JsonNotNull
endDate: Number
, @JsonNotNull
recurrence: String
, success: (identifier: String) -> Unit, fail: ((errMsg: String) -> Unit)? = null): UTSObject() {
    @JsonNotNull
    var title: String
    @JsonNotNull
    var startDate: Number
    @JsonNotNull
    var endDate: Number
    @JsonNotNull
    var recurrence: String
    var success: (identifier: String) -> Unit
    /**
     * Optional and defaults to null, so callers may leave it out.
     */
    open var fail: ((errMsg: String) -> Unit)? = null
    init {
        this.title = title
        this.startDate = startDate
        this.endDate = endDate
        this.recurrence = recurrence
        this.success = success
        this.fail = fail
    }
}
