/*
 * Carries the identifier of an event to delete, a success callback that takes no arguments, and an
 * optional fail callback that receives an error message.
 */
package uts.sdk.modules.ytCalendar

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class DeleteEventOptions (@JsonNotNull
identifier: String
, success: () -> Unit, fail: ((errMsg: String) -> Unit)? = null): UTSObject() {
    @JsonNotNull
    var identifier: String
    var success: () -> Unit
    open var fail: ((errMsg: String) -> Unit)? = null
    init {
        this.identifier = identifier
        this.success = success
        this.fail = fail
    }
}
