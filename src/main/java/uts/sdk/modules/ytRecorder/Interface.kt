/*
 * Shared types of the recorder module: the sample rates it accepts, the 16-bit PCM encoding used
 * for frames, and the start options. It also holds the result objects given to the error, start,
 * stop and frame listeners. Every start option is nullable, so a caller can set only some of them.
 */
package uts.sdk.modules.ytRecorder

import android.media.AudioFormat
import io.dcloud.uts.UTSArray
import io.dcloud.uts.utsArrayOf

/** 录音可用的采样率 **/
val SAMPLE_RATES: UTSArray<Number> = utsArrayOf(8000, 11025, 12000, 16000, 22050, 24000, 32000, 44100, 48000)

/** 帧录制使用的 PCM 编码 **/
val AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT

/** 开始录音的参数，不传的项沿用上次的值 **/
open class YTRecorderManagerStartOption(
	open var sampleRate: Number? = null,
	open var numberOfChannels: Number? = null,
	open var encodeBitRate: Number? = null,
)

/** 出错或取消时的回调参数 **/
interface GeneralCallbackResult {
	/**
	 * errMsg is the only member, so error and cancel callbacks receive just a message.
	 */
	var errMsg: String
}

/** 录音开始事件的回调参数 **/
interface YTRecorderManagerOnStartListenerResult

/**
 * The start result has no members, and this class is its concrete form, since an interface cannot
 * be instantiated.
 */
class RecorderManagerOnStartListenerResultImpl : YTRecorderManagerOnStartListenerResult

/** 录音结束事件的回调参数 **/
interface YTRecorderManagerOnStopListenerResult {
	/**
	 * A stop result carries the recording's duration and size and the path of the temporary file
	 * it was written to.
	 */
	var duration: Number
	var fileSize: Number
	var tempFilePath: String
}

/** 帧录制事件的回调参数，帧数据以 Base64 给出 **/
open class YTRecorderManagerOnFrameRecordedListenerResult(
	open var frameBuffer: ByteArray?,
	open var frameSize: Number?,
	open var frameBufferBase64: String,
	open var isLastFrame: Boolean,
)
