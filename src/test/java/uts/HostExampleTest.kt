/*
 * Runs HostExample once on a set-up HostActivity and checks its answer lines by position. No line
 * may mention fail or error, and the calendar and recorder answers come first, followed by the
 * chosen file and the waveform.
 */
package uts

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HostExampleTest {
    @Test
    fun hostCallsEachExportedFunction() {
        val out = HostExample.run(Robolectric.buildActivity(HostActivity::class.java).setup().get())
        assertTrue(out.none { it.contains("fail") || it.contains("error") })
        assertEquals(listOf("addEventToCalendar success 1", "checkEventExists true", "deleteEvent success ", "checkEventExists false",
            "recorder start"), out.take(5))
        // out[5] is left unchecked; out[6] must show the picked file copied under homework/7/ with
        // its 16 bytes.
        assertTrue(out[6], out[6].startsWith("chooseFile success") && out[6].endsWith("homework/7/讲义.pdf, relativePath=null, size=16, name=讲义.pdf}"))
        assertEquals("generateWaveform [0.25,0.25,1,1]", out[7])
        assertEquals(listOf("deleteFile2 true", "deleteFile exists=false", "deleteLocalFile exists=false"), out.takeLast(3))
    }
}
