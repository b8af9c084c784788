/*
 * Result passed to a pick's success callback, giving the saved local path, size and file name;
 * relativePath is optional.
 */
package uts.sdk.modules.ytUtils

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ChooseFileSuccessCallbackResult constructor(@JsonNotNull
open var path: String, open var relativePath: String? = null, @JsonNotNull
open var size: Number, @JsonNotNull
open var name: String) : UTSObject()
