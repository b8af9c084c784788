// Stand-in for the uni-app runtime (io.dcloud.uts): the JS console, written to the Android log
// under the tag "console".
package io.dcloud.uts

import android.util.Log

object console {
    fun log(vararg args: Any?) {
        Log.i("console", format(args))
    }

    fun error(vararg args: Any?) {
        Log.e("console", format(args))
    }

    private fun format(args: Array<out Any?>): String = args.joinToString(" ") {
        if (it is Throwable) Log.getStackTraceString(it).ifEmpty { it.toString() } else it.toString()
    }
}
