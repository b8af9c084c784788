/*
 * Waveform options with a required path and samples count, a success callback that receives a
 * string, and an optional fail.
 */
package uts.sdk.modules.ytUtils

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class GenerateWaveformOptions constructor(@JsonNotNull
open var path: String, @JsonNotNull
open var samples: Number, open var success: (result: String) -> Unit, open var fail: ((error: String) -> Unit)? = null) : UTSObject()
