/*
 * Stop result with the elapsed milliseconds, the file size in bytes and the file path.
 */
package uts.sdk.modules.ytRecorder

class RecorderManagerOnStopListenerResultImpl (
	override var duration: Number,
	override var fileSize: Number,
	override var tempFilePath: String,
): YTRecorderManagerOnStopListenerResult
