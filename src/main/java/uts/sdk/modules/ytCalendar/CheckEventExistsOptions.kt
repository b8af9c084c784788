/*
 * Carries the identifier of an event to look up and a complete callback that receives whether that
 * event exists.
 */
package uts.sdk.modules.ytCalendar

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class CheckEventExistsOptions (@JsonNotNull
identifier: String
, complete: (exists: Boolean) -> Unit): UTSObject() {
    @JsonNotNull
    var identifier: String
    var complete: (exists: Boolean) -> Unit
    init {
        this.identifier = identifier
        this.complete = complete
    }
}
