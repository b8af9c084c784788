/*
 * Calls the ytUtils file and text helpers directly on the application context. It covers folder
 * paths, copying, sizes, names and deletes, the three number checks, and turning file, content and
 * document uris into paths and names.
 */
package uts.sdk.modules.ytUtils

import android.app.Application
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import io.dcloud.uts.UTSAndroid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uts.FileStandInProvider
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileHelpersTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun sizesNamesSaveAndDelete() {
        UTSAndroid.hostContext = app
        val dir = getHomeworkFileDir(app, "12")
        // The folder path ends in a slash, so appending a file name to it gives a full path.
        assertEquals(getDefaultBasePath(app) + "homework/12/", dir)
        val source = File(app.cacheDir, "notes.txt").apply { writeText("hello") }
        val saved = saveFile(dir, source.path)
        assertEquals(listOf(dir + "notes.txt", "hello", 5L), listOf(saved, File(saved).readText(), getFileSizes(File(saved))))
        // Bad input gives empty strings: the name of "null" and a copy from a missing source both
        // give "".
        assertEquals(listOf("notes.txt", "", ""), listOf(getFileName(saved), getFileName("null"), saveFile(dir, "/no/such.txt")))
        val absent = File(dir, "empty.txt")
        // A missing file counts as 0, and the next assert shows the call leaves the file existing.
        assertEquals(0, getFileSizes(absent))
        assertTrue(absent.exists())
        deleteLocalFile(12)
        assertFalse(File(dir).exists())
        // Once the folder is gone, deleteFile2 returns false.
        assertFalse(deleteFile2(File(dir)))
    }

    @Test
    fun numberChecks() {
        // Only digits count: a dot, a minus sign or an empty string gives false.
        assertEquals(listOf(true, false, false, false), listOf("0123", "1.5", "-1", "").map { isNumeric(it) })
        // A dot needs digits on both sides, so "1." and ".5" are rejected.
        assertEquals(listOf(true, true, false, false), listOf("12", "1.5", "1.", ".5").map { isDecimal(it) })
        // Exponent form such as 7e3 does not count as a number here.
        assertEquals(listOf(true, true, false, false), listOf("7", "7.25", "7e3", "abc").map { isNumber(it) })
    }

    @Test
    fun pathFromUri() {
        Robolectric.setupContentProvider(FileStandInProvider::class.java, "uts.files")
        // The space checks that uriOf's encoding and the provider's decoded path lead back to the
        // same file.
        val file = File(app.cacheDir, "a b.pdf").apply { writeText("x") }
        val content = FileStandInProvider.uriOf(file)
        assertEquals(file.path, getFilePathByUri(app, content))
        assertEquals("/sdcard/a.pdf", getFilePathByUri(app, Uri.parse("file:///sdcard/a.pdf")))
        // With no provider for the authority the path is empty, while the name falls back to the
        // uri's last segment, 7.
        assertEquals("", getFilePathByUri(app, Uri.parse("content://nobody.here/7")))
        assertEquals(listOf("a b.pdf", "7"), listOf(getFileNameFromUri(app, content), getFileNameFromUri(app, Uri.parse("content://nobody.here/7"))))
        documentsProvider("com.android.providers.downloads.documents")
        documentsProvider("com.android.externalstorage.documents")
        // A raw: document id holds an absolute path that is used as is, while primary: is relative
        // to the external storage directory.
        val raw = Uri.parse("content://com.android.providers.downloads.documents/document/raw%3A%2Fsdcard%2FDownload%2Fb.pdf")
        val primary = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADownload%2Fc.pdf")
        assertEquals(listOf(true, false, true), listOf(isDownloadsDocument(raw), isMediaDocument(raw), isExternalStorageDocument(primary)))
        assertEquals(listOf("/sdcard/Download/b.pdf", Environment.getExternalStorageDirectory().path + "/Download/c.pdf"),
            listOf(getFilePathByUri(app, raw), getFilePathByUri(app, primary)))
    }

    /** Lets DocumentsContract.isDocumentUri accept this authority, as the platform's document providers do. */
    private fun documentsProvider(authority: String) {
        val component = ComponentName("com.android.documents", authority)
        shadowOf(app.packageManager).addOrUpdateProvider(ProviderInfo().apply { this.authority = authority; packageName = component.packageName; name = component.className })
        shadowOf(app.packageManager).addIntentFilterForProvider(component, IntentFilter(DocumentsContract.PROVIDER_INTERFACE))
    }
}
