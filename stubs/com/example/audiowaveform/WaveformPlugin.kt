// Small working replacement for com.example.audiowaveform.WaveformPlugin, a native plugin that no
// registry serves; it has only the member that ytUtils calls. It reads a RIFF/WAVE file holding
// 8- or 16-bit PCM and reports, for each of `samples` equal slices of the audio, the peak amplitude
// over all channels as a fraction of full scale (0..1), as {"waveformData":[...]}. Anything else
// (a missing file, another format such as AAC or MP3) gets {"error":"..."}: decoding compressed
// audio would need the platform codecs, which this replacement does not use.
package com.example.audiowaveform

import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

class WaveformPlugin {
    fun generateWaveform(path: String, samples: Int, callback: (result: String) -> Unit) {
        callback(try {
            "{\"waveformData\":[" + peaks(File(path), samples).joinToString(",") + "]}"
        } catch (e: Exception) {
            "{\"error\":" + org.json.JSONObject.quote(e.message ?: e.toString()) + "}"
        })
    }

    private fun peaks(file: File, samples: Int): List<Double> {
        require(samples > 0) { "samples must be positive" }
        require(file.isFile) { "no such file: $file" }
        val wav = ByteBuffer.wrap(file.readBytes()).order(ByteOrder.LITTLE_ENDIAN)
        require(wav.remaining() >= 12 && tag(wav, 0) == "RIFF" && tag(wav, 8) == "WAVE") { "not a WAV file" }
        var channels = 0
        var bits = 0
        var pos = 12
        while (pos + 8 <= wav.limit()) {
            val id = tag(wav, pos)
            val size = wav.getInt(pos + 4)
            val body = pos + 8
            if (id == "fmt ") {
                require(wav.getShort(body).toInt() == 1) { "only PCM WAV is supported" }
                channels = wav.getShort(body + 2).toInt()
                bits = wav.getShort(body + 14).toInt()
                require(channels > 0 && (bits == 8 || bits == 16)) { "only 8- or 16-bit PCM is supported" }
            } else if (id == "data") {
                require(channels > 0) { "data chunk before fmt chunk" }
                val frameBytes = channels * bits / 8
                val frames = minOf(size, wav.limit() - body) / frameBytes
                val result = ArrayList<Double>(samples)
                for (slice in 0 until samples) {
                    val from = (slice.toLong() * frames / samples).toInt()
                    val to = ((slice + 1L) * frames / samples).toInt()
                    var peak = 0
                    for (i in body + from * frameBytes until body + to * frameBytes step bits / 8) {
                        val level = if (bits == 16) kotlin.math.abs(wav.getShort(i).toInt()) else kotlin.math.abs((wav.get(i).toInt() and 0xff) - 128) shl 8
                        if (level > peak) peak = level
                    }
                    result.add(kotlin.math.round(minOf(peak, 32767) / 32767.0 * 1000) / 1000)
                }
                return result
            }
            pos = body + size + (size and 1)
        }
        throw IllegalArgumentException("no PCM data in WAV file")
    }

    private fun tag(wav: ByteBuffer, at: Int) = String(ByteArray(4) { wav.get(at + it) }, Charsets.US_ASCII)
}
