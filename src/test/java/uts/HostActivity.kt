package uts

import android.app.Activity
import android.content.Intent
import io.dcloud.uts.UTSAndroid

/** The host's activity: it shows the uni-app pages and hands every activity result to the runtime. */
class HostActivity : Activity() {
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UTSAndroid.dispatchActivityResult(requestCode, resultCode, data)
    }
}
