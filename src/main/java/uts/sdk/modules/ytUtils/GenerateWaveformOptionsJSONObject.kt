/*
 * JSON-object form of the waveform options; path, samples and success are lateinit, so reading one
 * before it is set throws.
 */
package uts.sdk.modules.ytUtils

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class GenerateWaveformOptionsJSONObject : UTSJSONObject() {
    open lateinit var path: String
    open lateinit var samples: Number
    open lateinit var success: UTSCallback
    open var fail: UTSCallback? = null
}
