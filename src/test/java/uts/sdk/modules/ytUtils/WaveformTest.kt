/*
 * Robolectric tests of the waveform generator. One writes a six-sample WAV into the app's cache
 * folder and checks the peak list that the success callback receives. The other checks that a
 * non-WAV file and a file that does not exist each give "[]". JUnit makes a new instance for each
 * test, so said starts empty every time.
 */
package uts.sdk.modules.ytUtils

import android.app.Application
import io.dcloud.uts.UTSCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import uts.writeWav
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WaveformTest {
    private val dir: File = RuntimeEnvironment.getApplication().cacheDir
    private val said = ArrayList<Any?>()

    @Test
    fun peaksOfAWavFile() {
        val wav = writeWav(File(dir, "a.wav"), shortArrayOf(0, 16384, -32767, 100, 0, 0))
        generateWaveformByJs(GenerateWaveformOptionsJSONObject().apply { path = wav.path; samples = 3; success = UTSCallback { said.add(it[0]) } })
        // With samples = 3, the six samples fall into three values: 0.5 next to 16384, 1 next to
        // -32767, and 0 for the trailing zeros.
        assertEquals(listOf("[0.5,1,0]"), said)
    }

    @Test
    fun unreadableFileGivesEmptyWaveform() {
        val notWav = File(dir, "b.aac").apply { writeText("ADTS") }
        generateWaveform(GenerateWaveformOptions(notWav.path, 3, { said.add(it) }))
        generateWaveform(GenerateWaveformOptions(File(dir, "missing.wav").path, 3, { said.add(it) }))
        assertEquals(listOf("[]", "[]"), said)
    }
}
