import java.nio.ByteBuffer
import java.nio.ByteOrder

/** WAV files for voice notes. */
object Wav {
    /** Wraps mono 16-bit little-endian PCM sampled at [rate] Hz in a RIFF WAV file. */
    fun encode(pcm16le: ByteArray, rate: Int): ByteArray =
        ByteBuffer.allocate(44 + pcm16le.size).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + pcm16le.size).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(pcm16le.size).put(pcm16le).array()
}
