/*
 * Records microphone audio through two recorders at once. A MediaRecorder encodes AAC into a fixed
 * file in the app's external files directory, while an AudioRecord feeds raw PCM chunks to a
 * background thread that Base64-encodes them for frame listeners. start configures both recorders,
 * sets the volatile isRecording flag and launches the reader thread. stop and cancel clear that
 * flag first so the loop ends, then tear both recorders down under the same lock the reader uses.
 */
package uts.sdk.modules.ytRecorder

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Base64
import io.dcloud.uts.Math
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.compareTo
import java.io.File

class AndroidRecorderManager : YTRecorderManager {
	private var mediaRecorder: MediaRecorder? = null
	/**
	 * Read by the frame thread's loop and nulled on the caller's thread, so writes must be visible
	 * across threads.
	 */
	@Volatile
	private var audioRecord: AudioRecord? = null
	/**
	 * Set true only after both recorders have started, and cleared first in stop and cancel; the
	 * reader thread polls it to know when to exit.
	 */
	@Volatile
	private var isRecording = false
	private var startTime: Long = 0

	private var tempFilePath: String = ""
	private var outputFile: File? = null

	private var sampleRate = 16000
	private var numberOfChannels = 1
	private var encodeBitRate = 64 * 1000

	/**
	 * These only size the initial buffer; start recomputes frameBufferSize from its own sample
	 * rate and channel setting.
	 */
	private var AUDIO_SAMPLE_RATE = 16000
	private var AUDIO_CHANNEL = AudioFormat.CHANNEL_IN_MONO
	private var AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT
	private var frameBufferSize = AudioRecord.getMinBufferSize(AUDIO_SAMPLE_RATE, AUDIO_CHANNEL, AUDIO_ENCODING)
	private var AUDIO_INPUT = MediaRecorder.AudioSource.MIC


	private var onStartCallbacks: UTSArray<(result: YTRecorderManagerOnStartListenerResult) -> Unit> = UTSArray()
	private var onStopCallbacks: UTSArray<(result: YTRecorderManagerOnStopListenerResult) -> Unit> = UTSArray()
	private var onErrorCallbacks: UTSArray<(error: GeneralCallbackResult) -> Unit> = UTSArray()
	private var onCancelCallbacks: UTSArray<(error: GeneralCallbackResult) -> Unit> = UTSArray()
	private var onFrameRecordedCallbacks: UTSArray<(result: YTRecorderManagerOnFrameRecordedListenerResult) -> Unit> = UTSArray()

	/**
	 * Runs on the caller's thread or on the frame thread, depending on where the failure happened.
	 */
	private fun handleError(message: String) {
		val error = GeneralCallbackResultImpl(errMsg = message)
		onErrorCallbacks.forEach { callback -> callback(error) }
	}

	private fun startFrameRecordingThread() {
		Thread {
			// The buffer is reused on every read, so only the first bytesRead bytes are valid; the
			// encode call slices by that count.
			val buffer = ByteArray(frameBufferSize)
			while (isRecording && audioRecord != null) {
				try {
					// The lock stops stop or cancel from releasing the AudioRecord mid-read; the
					// null-safe call yields null if teardown already cleared it.
					val bytesRead = synchronized(this@AndroidRecorderManager) { audioRecord?.read(buffer, 0, frameBufferSize) }
					if (bytesRead != null && bytesRead > 0 && AudioRecord.ERROR_INVALID_OPERATION != bytesRead) {
						if (onFrameRecordedCallbacks.length > 0) {

							val base64Data = Base64.encodeToString(buffer, 0, bytesRead, Base64.NO_WRAP)
							onFrameRecordedCallbacks.forEach { callback ->
								callback.invoke(YTRecorderManagerOnFrameRecordedListenerResult(
									null,
									null,
									base64Data,
									false
								))
							}
						}
					}
					Thread.sleep(10)
				} catch (e: Throwable) {
					// The loop keeps going after an error and only rechecks isRecording.
					handleError("音频流处理错误: ${e.message}")
				}
			}
		}.start()
	}

	/**
	 * Works like stop but discards the file, ignores a failing MediaRecorder.stop and notifies
	 * cancel listeners instead of stop listeners.
	 */
	override fun cancel() {
		if (!isRecording) {
			return
		}

		try {
			// Cleared before teardown so the frame thread leaves its loop instead of reading from
			// a released recorder.
			isRecording = false

			if (mediaRecorder != null) {
				try {
					mediaRecorder?.stop()
				} catch (e: RuntimeException) {
					// Nothing usable was recorded; the file is deleted below anyway.
				} finally {
					mediaRecorder?.release()
					mediaRecorder = null
				}
			}

			if (audioRecord != null) {
				synchronized(this) {
					audioRecord?.stop()
					audioRecord?.release()
					audioRecord = null
				}
			}

			if (outputFile?.exists() == true) {
				outputFile!!.delete()
			}

			val result = GeneralCallbackResultImpl(
				errMsg = "用户取消录音"
			)

			onCancelCallbacks.forEach { callback ->
				callback(result)
			}
		} catch (e: Throwable) {
			handleError("取消录音失败: ${e.message}")
		}
	}

	/**
	 * Swaps in new empty arrays rather than emptying the existing ones.
	 */
	override fun off() {
		onFrameRecordedCallbacks = UTSArray()
		onErrorCallbacks = UTSArray()
		onStopCallbacks = UTSArray()
		onCancelCallbacks = UTSArray()
		onStartCallbacks = UTSArray()
	}

	/**
	 * Pass the same function object given to onCancel; a new lambda with identical code is a
	 * different object.
	 */
	override fun offCancel(listener: (error: GeneralCallbackResult) -> Unit) {
		onCancelCallbacks.remove(listener)
	}

	override fun offError(listener: (error: GeneralCallbackResult) -> Unit) {
		onErrorCallbacks.remove(listener)
	}

	override fun offFrameRecorded(listener: (result: YTRecorderManagerOnFrameRecordedListenerResult) -> Unit) {
		onFrameRecordedCallbacks.remove(listener)
	}

	override fun offStart(listener: (result: YTRecorderManagerOnStartListenerResult) -> Unit) {
		onStartCallbacks.remove(listener)
	}

	override fun offStop(listener: (result: YTRecorderManagerOnStopListenerResult) -> Unit) {
		onStopCallbacks.remove(listener)
	}

	override fun onCancel(listener: (error: GeneralCallbackResult) -> Unit) {
		onCancelCallbacks.push(listener)
	}

	override fun onError(listener: (error: GeneralCallbackResult) -> Unit) {
		onErrorCallbacks.push(listener)
	}

	override fun onFrameRecorded(listener: (result: YTRecorderManagerOnFrameRecordedListenerResult) -> Unit) {
		onFrameRecordedCallbacks.push(listener)
	}

	override fun onStart(listener: (result: YTRecorderManagerOnStartListenerResult) -> Unit) {
		onStartCallbacks.push(listener)
	}

	override fun onStop(listener: (result: YTRecorderManagerOnStopListenerResult) -> Unit) {
		onStopCallbacks.push(listener)
	}

	/**
	 * Does nothing while already recording. An option applies only when positive, and a sample
	 * rate must also be in SAMPLE_RATES, so a rejected rate keeps the previous one (16000 on first
	 * use). Accepted values persist into later calls.
	 */
	override fun start(options: YTRecorderManagerStartOption?) {
		if (isRecording) {
			return // 已经在录音
		}

		try {

			val sampleRate = options?.sampleRate
			val numberOfChannels = options?.numberOfChannels
			val encodeBitRate = options?.encodeBitRate

			if (sampleRate != null && sampleRate > 0) {
				if (SAMPLE_RATES.includes(sampleRate)) {
					this.sampleRate = sampleRate.toInt()
				}
			}

			if (numberOfChannels != null && numberOfChannels > 0) {
				this.numberOfChannels = numberOfChannels.toInt()
			}

			if (encodeBitRate != null && encodeBitRate > 0) {
				this.encodeBitRate = encodeBitRate.toInt()
			}

			// The file name is fixed, so each start deletes the previous recording and the
			// reported path stays valid only until the next start.
			outputFile = File(
				UTSAndroid.getAppContext()!!.getExternalFilesDir(null),
				"recording.aac"
			)

			tempFilePath = outputFile?.getAbsolutePath().toString()

			if (outputFile?.exists() == true) {
				outputFile!!.delete()
			}

			// MediaRecorder needs this order: source, then output format, then encoder and
			// parameters, then output file, and prepare before start.
			mediaRecorder = MediaRecorder()
			val recorder = this.mediaRecorder
			recorder?.setAudioSource(AUDIO_INPUT)
			recorder?.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
			recorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
			recorder?.setAudioSamplingRate(this.sampleRate)
			recorder?.setAudioEncodingBitRate(this.encodeBitRate)
			recorder?.setAudioChannels(this.numberOfChannels)
			recorder?.setOutputFile(tempFilePath)

			recorder?.prepare()


			// Only exactly 2 channels selects stereo for the PCM stream; MediaRecorder gets the
			// raw count.
			val channelConfig = if (this.numberOfChannels == 2) AudioFormat.CHANNEL_IN_STEREO else AudioFormat.CHANNEL_IN_MONO

			val minBufferSize = AudioRecord.getMinBufferSize(this.sampleRate, channelConfig, AUDIO_FORMAT)


			// getMinBufferSize may return a negative error code or a small size; the floor covers
			// both, e.g. 1280 becomes 2048, while 4096 stays.
			this.frameBufferSize = Math.max(minBufferSize, 2048).toInt()

			@Suppress("DEPRECATION")
			audioRecord = AudioRecord(AUDIO_INPUT, this.sampleRate, channelConfig, AUDIO_FORMAT, frameBufferSize)


			mediaRecorder?.start()
			audioRecord?.startRecording()

			// Setting the flag before the thread launches makes its first loop check pass.
			isRecording = true
			startTime = System.currentTimeMillis()

			startFrameRecordingThread()

			val result = RecorderManagerOnStartListenerResultImpl()

			onStartCallbacks.forEach { callback ->
				callback(result)
			}
		} catch (e: Throwable) {
			// Release only happens if startup failed before the flag was set; if a start listener
			// throws later, recording keeps running.
			if (!isRecording) {
				mediaRecorder?.release()
				mediaRecorder = null
				audioRecord?.release()
				audioRecord = null
			}
			handleError("录音启动失败: ${e.message}")

		}
	}

	/**
	 * Reports the duration in milliseconds, the file size in bytes (0 without a file) and the
	 * path. A failing MediaRecorder.stop is reported, yet onStop listeners still fire.
	 */
	override fun stop() {

		if (!isRecording) {
			return
		}

		try {
			isRecording = false

			if (mediaRecorder != null) {
				try {
					mediaRecorder?.stop()
				} catch (e: RuntimeException) {
					handleError("录音停止失败: ${e.message}")
				} finally {
					mediaRecorder?.release()
					mediaRecorder = null
				}
			}

			if (audioRecord != null) {
				synchronized(this) {
					audioRecord?.stop()
					audioRecord?.release()
					audioRecord = null
				}
			}

			// Example: a start at 1000 and a stop at 6500 gives 5500.
			val duration: Number = System.currentTimeMillis() - startTime


			val fileSize: Number = outputFile?.length() ?: 0L

			val result = RecorderManagerOnStopListenerResultImpl(
				duration = duration,
				fileSize = fileSize,
				tempFilePath = tempFilePath
			)

			onStopCallbacks.forEach { callback ->
				callback(result)
			}
		} catch (e: Throwable) {
			handleError("录音停止失败: ${e.message}")
		}
	}
}
