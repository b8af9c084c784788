/*
 * JSON-object form of the delete options; identifier and success are lateinit, while fail may stay
 * null.
 */
package uts.sdk.modules.ytCalendar

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class DeleteEventOptionsJSONObject(): UTSJSONObject() {
    lateinit var identifier: String
    lateinit var success: UTSCallback
    var fail: UTSCallback? = null
    init {
        
    }
}
