/*
 * JSON-object form of the exists-check options; both lateinit fields must be assigned before they
 * are read.
 */
package uts.sdk.modules.ytCalendar

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class CheckEventExistsOptionsJSONObject(): UTSJSONObject() {
    lateinit var identifier: String
    lateinit var complete: UTSCallback
    init {
        
    }
}
