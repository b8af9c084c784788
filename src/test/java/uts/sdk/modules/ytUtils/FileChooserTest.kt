/*
 * Drives chooseFile through HostActivity: the call starts a chooser for result, the test answers
 * it with receiveResult, and the outcome arrives in said through the success or fail lambda. Files
 * are served by FileStandInProvider under uts.files.
 */
package uts.sdk.modules.ytUtils

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.utsArrayOf
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uts.FileStandInProvider
import uts.HostActivity
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileChooserTest {
    private val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    private val said = ArrayList<Any>()

    /**
     * Registers an activity that answers ACTION_CHOOSER in the default category so the chooser
     * intent resolves; without it, chooseFile fails.
     */
    private fun hostWithPicker() {
        UTSAndroid.hostContext = activity.application
        UTSAndroid.hostActivity = activity
        val picker = ComponentName("com.android.documentsui", "Picker")
        shadowOf(activity.packageManager).addActivityIfNotPresent(picker)
        shadowOf(activity.packageManager).addIntentFilterForActivity(picker, IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    @Test
    fun pickedFileIsCopiedToTheWorkFolder() {
        hostWithPicker()
        Robolectric.setupContentProvider(FileStandInProvider::class.java, "uts.files")
        val picked = File(activity.cacheDir, "作业.pdf").apply { writeText("%PDF-1.4") }
        // workId 7.0 selects the folder that getHomeworkFileDir(activity, "7") returns, which is
        // where the copy goes.
        chooseFile(ChooseFileOptions(utsArrayOf(".pdf", ".doc", ".txt"), 7.0, { said.add(it) }, { said.add(it) }))
        val started = shadowOf(activity).nextStartedActivityForResult
        // The picking intent travels inside the chooser as EXTRA_INTENT and carries the MIME types
        // for the extensions.
        val picking = started.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertArrayEquals(arrayOf("application/pdf", "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"), picking.getStringArrayExtra(Intent.EXTRA_MIME_TYPES))
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(FileStandInProvider.uriOf(picked)))
        // Anything other than one success result fails the test, with said's contents in the
        // message.
        val result = said.single() as? ChooseFileSuccessCallbackResult ?: throw AssertionError(said)
        // The size is 8, the byte length of the text written above.
        assertEquals(listOf(getHomeworkFileDir(activity, "7") + "作业.pdf", "作业.pdf", 8L),
            listOf(result.path, result.name, result.size))
    }

    @Test
    fun cancelledOrMissingPickerFails() {
        // Only the activity is set and no picker exists yet, so the first call fails at once.
        UTSAndroid.hostActivity = activity
        chooseFile(ChooseFileOptions(null, null, { said.add(it) }, { said.add(it) }))
        hostWithPicker()
        chooseFile(ChooseFileOptions(null, null, { said.add(it) }, { said.add(it) }))
        val started = shadowOf(activity).nextStartedActivityForResult
        // A cancelled result with no data reaches the fail lambda.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        assertEquals(listOf("没有可用的文件选择器", "用户取消选择"), said)
    }
}
