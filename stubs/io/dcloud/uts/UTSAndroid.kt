// Stand-in for the uni-app runtime (io.dcloud.uts), which cannot be had here. Only what the
// uts modules call, plus the setters and the result hook that the host (the example, the tests) uses.
package io.dcloud.uts

import android.app.Activity
import android.content.Context
import android.content.Intent

object UTSAndroid {
    /** Set by the host: any context of the app, e.g. Robolectric's ApplicationProvider.getApplicationContext(). */
    @JvmStatic
    var hostContext: Context? = null

    /** Set by the host: the activity that shows the uni-app pages. */
    @JvmStatic
    var hostActivity: Activity? = null

    private val activityResultListeners = ArrayList<(requestCode: Int, resultCode: Int, data: Intent?) -> Unit>()

    fun getAppContext(): Context? = hostContext?.applicationContext ?: hostContext

    fun getUniActivity(): Activity? = hostActivity

    fun onAppActivityResult(callback: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit) {
        synchronized(activityResultListeners) { activityResultListeners.add(callback) }
    }

    /** Called by the host activity from its onActivityResult; every listener gets every result. */
    @JvmStatic
    fun dispatchActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val listeners = synchronized(activityResultListeners) { activityResultListeners.toList() }
        listeners.forEach { it(requestCode, resultCode, data) }
    }
}
