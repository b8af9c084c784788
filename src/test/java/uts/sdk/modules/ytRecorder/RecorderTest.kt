/*
 * Exercises AndroidRecorderManager's listener registry and its start, stop and cancel calls, with
 * each test recording what the listeners report in said.
 */
package uts.sdk.modules.ytRecorder

import android.app.Application
import io.dcloud.uts.UTSAndroid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecorderTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val said = ArrayList<String>()
    private val recorder: YTRecorderManager = AndroidRecorderManager().apply {
        onStart { said.add("start") }
        onError { said.add("error " + it.errMsg) }
        onCancel { said.add("cancel " + it.errMsg) }
    }

    @Test
    fun startStopCallsListenersWithTheFilePath() {
        UTSAndroid.hostContext = app
        val frames = AtomicInteger()
        // Held in a val so that offStop gets the very instance onStop got; a fresh lambda would be
        // a different object.
        val dropped: (YTRecorderManagerOnStopListenerResult) -> Unit = { said.add("dropped") }
        recorder.onStop(dropped)
        recorder.onStop { said.add("stop " + it.tempFilePath) }
        recorder.offStop(dropped)
        recorder.onFrameRecorded { frames.incrementAndGet() }
        recorder.start(YTRecorderManagerStartOption(sampleRate = 44100, numberOfChannels = 1, encodeBitRate = 96000))
        // A second start while recording adds no second start entry.
        recorder.start(null)
        // Waits up to 200 × 10 ms, two seconds, for a first frame before stopping.
        for (wait in 1..200) if (frames.get() == 0) Thread.sleep(10)
        recorder.stop()
        // The repeated stop adds nothing; only one stop line is expected.
        recorder.stop()
        assertEquals(listOf("start", "stop " + File(app.getExternalFilesDir(null), "recording.aac").path), said)
        assertTrue(frames.get() > 0)
    }

    @Test
    fun cancelDeletesTheFileAndSkipsStop() {
        UTSAndroid.hostContext = app
        recorder.onStop { said.add("stop") }
        recorder.start(null)
        // Written after start so the file surely exists when cancel runs.
        val file = File(app.getExternalFilesDir(null), "recording.aac").apply { writeText("partial") }
        recorder.cancel()
        recorder.cancel()
        assertEquals(listOf("start", "cancel 用户取消录音"), said)
        assertFalse(file.exists())
    }

    @Test
    fun startWithoutAppContextReportsError() {
        // With no context, start reports through onError, and the expected text ends in null.
        UTSAndroid.hostContext = null
        recorder.start(null)
        assertEquals("error 录音启动失败: null", said.single())
    }
}
