/*
 * Options for a file pick: the allowed extensions, an optional workId that selects the save
 * folder, and the result callbacks.
 */
package uts.sdk.modules.ytUtils

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class ChooseFileOptions constructor(open var extension: UTSArray<String>? = null, open var workId: Number? = null, open var success: (result: ChooseFileSuccessCallbackResult) -> Unit, open var fail: ((error: String) -> Unit)? = null) : UTSObject()
