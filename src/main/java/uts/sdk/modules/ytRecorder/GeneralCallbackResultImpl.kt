/*
 * Error or cancel result that carries only a message string.
 */
package uts.sdk.modules.ytRecorder

class GeneralCallbackResultImpl (
	override var errMsg: String,
): GeneralCallbackResult
