/*
 * Steps run in one order because later ones read what earlier ones made: the event id from the add
 * callback feeds the check and the delete, the saved copy's path feeds the size, name and uri
 * helpers, and the folder for work 7 is removed last. Every answer goes through say, which appends
 * it to the returned list and prints it, so a test can check answers by position.
 */
package uts

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.utsArrayOf
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import uts.sdk.modules.ytCalendar.*
import uts.sdk.modules.ytRecorder.AndroidRecorderManager
import uts.sdk.modules.ytRecorder.YTRecorderManager
import uts.sdk.modules.ytRecorder.YTRecorderManagerStartOption
import uts.sdk.modules.ytUtils.*
import java.io.File

/**
 * Does the uni-app host's part under Robolectric: sets up the runtime stand-in (app context, host
 * activity, activity results), the device's part (calendar permission and provider, a file picker)
 * and calls each function the three modules export as uni-app JS would, the ByJs forms with
 * UTSCallback. Returns one line per answer; run it with `mvn -B test -Dtest=HostExampleTest`.
 */
object HostExample {
    fun run(activity: HostActivity): List<String> {
        val out = ArrayList<String>()
        fun say(line: String) { out.add(line); println("[host] $line") }
        // Callback args are joined with spaces after the name; with no args the line ends in a
        // space, as in "deleteEvent success ".
        fun cb(name: String) = UTSCallback { args -> say("$name ${args.joinToString(" ")}") }
        val app = activity.application
        UTSAndroid.hostContext = app
        UTSAndroid.hostActivity = activity

        // ytCalendar: the user has granted the calendar permission and has one calendar account.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        // The provider must be registered and hold one calendar row before an event is added, or
        // the add fails for lack of an account.
        val calendar = Robolectric.setupContentProvider(CalendarStandInProvider::class.java, "com.android.calendar")
        calendar.insert(android.provider.CalendarContract.Calendars.CONTENT_URI,
            android.content.ContentValues().apply { put("account_name", "host@example") })
        // Filled by the success callback; the next calls read it as soon as addEventToCalendarByJs
        // returns, so they rely on that callback having run by then.
        var eventId = ""
        addEventToCalendarByJs(AddEventToCalendarOptionsJSONObject().apply {
            // The event lasts 1_800_000 ms, which is thirty minutes; weekdays becomes a weekly
            // rule on MO to FR.
            title = "背单词"; startDate = 1_700_000_000_000; endDate = 1_700_001_800_000; recurrence = "weekdays"
            // The first row in the fresh events table gets id 1, which is the id HostExampleTest
            // expects.
            success = UTSCallback { args -> eventId = args[0] as String; say("addEventToCalendar success $eventId") }
            fail = cb("addEventToCalendar fail")
        })
        checkEventExistsByJs(CheckEventExistsOptionsJSONObject().apply { identifier = eventId; complete = cb("checkEventExists") })
        deleteEventByJs(DeleteEventOptionsJSONObject().apply { identifier = eventId; success = cb("deleteEvent success"); fail = cb("deleteEvent fail") })
        checkEventExistsByJs(CheckEventExistsOptionsJSONObject().apply { identifier = eventId; complete = cb("checkEventExists") })

        // ytRecorder
        val recorder: YTRecorderManager = AndroidRecorderManager()
        // Listeners are added before start so that its start and stop notices reach say.
        recorder.onStart { say("recorder start") }
        recorder.onError { say("recorder error ${it.errMsg}") }
        recorder.onStop { say("recorder stop ${it.tempFilePath} ${it.fileSize} bytes") }
        recorder.start(YTRecorderManagerStartOption(sampleRate = 44100, numberOfChannels = 1))
        recorder.stop()

        // ytUtils: the system picker (any activity answering ACTION_CHOOSER) returns a PDF.
        Robolectric.setupContentProvider(FileStandInProvider::class.java, "uts.files")
        val picker = ComponentName("com.android.documentsui", "com.android.documentsui.PickerActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(picker)
        // Without an activity answering ACTION_CHOOSER in the default category, chooseFile fails
        // for lack of a picker, as FileChooserTest shows.
        shadowOf(app.packageManager).addIntentFilterForActivity(picker, IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        // The text is 16 bytes, matching the size=16 the test expects.
        val picked = File(app.cacheDir, "讲义.pdf").apply { writeText("%PDF-1.4 example") }
        chooseFileByJs(ChooseFileOptionsJSONObject().apply {
            // workId 7 makes the copy land under homework/7/.
            extension = utsArrayOf(".pdf"); workId = 7; success = cb("chooseFile success"); fail = cb("chooseFile fail")
        })
        val request = shadowOf(activity).nextStartedActivityForResult
        // The result goes to HostActivity.onActivityResult, which hands it to
        // UTSAndroid.dispatchActivityResult together with the picked file's content uri.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(FileStandInProvider.uriOf(picked)))

        // 800 samples at the default 8000 Hz: the first 400 at 8192, a quarter of full scale, and
        // the rest at 32767. Split four ways, HostExampleTest expects [0.25,0.25,1,1].
        val wav = writeWav(File(app.cacheDir, "voice.wav"), ShortArray(800) { (if (it < 400) 8192 else 32767).toShort() })
        generateWaveformByJs(GenerateWaveformOptionsJSONObject().apply { path = wav.path; samples = 4; success = cb("generateWaveform"); fail = cb("generateWaveform fail") })

        val dir = getHomeworkFileDirByJs(app, "7")
        say("getHomeworkFileDir $dir")
        say("getDefaultBasePath ${getDefaultBasePathByJs(app)}")
        say("getExternalFilesDir ${getExternalFilesDirByJs(app)}")
        // The wav's copy in the work folder; its path feeds the size, name and uri calls below.
        val saved = saveFileByJs(dir, wav.path)
        say("saveFile $saved")
        say("saveFileByUri ${saveFileByUriByJs(app, dir, FileStandInProvider.uriOf(picked))}")
        say("getFileSizes ${getFileSizesByJs(File(saved))}")
        say("getFileName ${getFileNameByJs(saved)}")
        say("isNumber 3.5 ${isNumberByJs("3.5")}, isNumeric 35 ${isNumericByJs("35")}, isDecimal 3. ${isDecimalByJs("3.")}")
        val uri = FileStandInProvider.uriOf(File(saved))
        say("getFileNameFromUri ${getFileNameFromUriByJs(app, uri)}")
        say("getFilePathByUri ${getFilePathByUriByJs(app, uri)}")
        say("getDataColumn ${getDataColumnByJs(app, uri, null, null)}")
        val doc = android.net.Uri.parse("content://com.android.providers.downloads.documents/document/raw%3A%2Fsdcard%2Fa.pdf")
        say("isDownloadsDocument ${isDownloadsDocumentByJs(doc)}, isExternalStorageDocument ${isExternalStorageDocumentByJs(doc)}, isMediaDocument ${isMediaDocumentByJs(doc)}")
        say("deleteFile2 ${deleteFile2ByJs(File(saved))}")
        deleteFileByJs(wav.path)
        say("deleteFile exists=${wav.exists()}")
        // Removes the work 7 folder, which is checked to be gone.
        deleteLocalFileByJs(7)
        say("deleteLocalFile exists=${File(dir).exists()}")
        return out
    }
}
