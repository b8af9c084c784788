package uts

import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Writes mono 16-bit PCM samples as a WAV file, as a recorder would, for the waveform calls. */
fun writeWav(file: File, samples: ShortArray, sampleRate: Int = 8000): File {
    val data = samples.size * 2
    val wav = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
    wav.put("RIFF".toByteArray()).putInt(36 + data).put("WAVE".toByteArray())
    wav.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(sampleRate).putInt(sampleRate * 2).putShort(2).putShort(16)
    wav.put("data".toByteArray()).putInt(data)
    samples.forEach { wav.putShort(it) }
    file.writeBytes(wav.array())
    return file
}
