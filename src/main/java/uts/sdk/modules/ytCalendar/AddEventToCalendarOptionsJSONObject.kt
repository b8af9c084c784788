/*
 * Holds the same add-event fields as a JSON object, with callbacks typed as UTSCallback; a
 * lateinit field throws if it is read before being set.
 */
package uts.sdk.modules.ytCalendar

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class AddEventToCalendarOptionsJSONObject(): UTSJSONObject() {
    lateinit var title: String
    lateinit var startDate: Number
    lateinit var endDate: Number
    lateinit var recurrence: String
    lateinit var success: UTSCallback
    var fail: UTSCallback? = null
    init {
        
    }
}
