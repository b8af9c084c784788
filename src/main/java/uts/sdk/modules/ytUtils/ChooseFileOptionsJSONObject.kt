/*
 * JSON-object form of the file-pick options, where success is required and extension, fail and
 * workId are optional.
 */
package uts.sdk.modules.ytUtils

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class ChooseFileOptionsJSONObject : UTSJSONObject() {
    open var extension: UTSArray<String>? = null
    open lateinit var success: UTSCallback
    open var fail: UTSCallback? = null
    open var workId: Number? = null;
}
