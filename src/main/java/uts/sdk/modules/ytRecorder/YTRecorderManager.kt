/*
 * Recorder contract: start, stop or cancel a recording, and add or remove listeners for start,
 * stop, cancel, error and recorded-frame events.
 */
package uts.sdk.modules.ytRecorder

/**
 * Each event type keeps its own listener set. An off* call removes one listener added by the
 * matching on* method, while off clears every set.
 */
interface YTRecorderManager {

	/** 取消录音 **/
	fun cancel()

	/** 取消所有事件监听 **/
	fun off()

	/** 取消录音取消事件监听 **/
	fun offCancel(listener: (error: GeneralCallbackResult) -> Unit)

	/** 取消录音错误事件监听，失败回调 **/
	fun offError(listener: (res: GeneralCallbackResult) -> Unit)

	/** 取消帧录制事件监听 **/
	fun offFrameRecorded(listener: (result: YTRecorderManagerOnFrameRecordedListenerResult) -> Unit)

	/** 取消录音开始事件监听 **/
	fun offStart(listener: (result: YTRecorderManagerOnStartListenerResult) -> Unit)

	/** 取消录音结束事件监听 **/
	fun offStop(listener: (result: YTRecorderManagerOnStopListenerResult) -> Unit)


	/** 监听录音取消事件，失败回调。 **/
	fun onCancel(listener: (error: GeneralCallbackResult) -> Unit)

	/** 监听录音错误事件，失败回调。 **/
	fun onError(listener: (res: GeneralCallbackResult) -> Unit)

	/** 监听帧录制事件 **/
	fun onFrameRecorded(listener: (result: YTRecorderManagerOnFrameRecordedListenerResult) -> Unit)

	/** 监听录音开始事件 **/
	fun onStart(listener: (result: YTRecorderManagerOnStartListenerResult) -> Unit)

	/** 监听录音结束事件 **/
	fun onStop(listener: (result: YTRecorderManagerOnStopListenerResult) -> Unit)

	/** 开始录音 **/
	fun start(options: YTRecorderManagerStartOption?)

	/** 停止录音 **/
	fun stop()

}
