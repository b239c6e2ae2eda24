import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.sound.sampled.AudioFormat
import javax.sound.sampled.AudioSystem
import javax.sound.sampled.Clip

/** Reads and plays voice notes through javax.sound. */
object VoicePlayer {
    /** A note's samples (mono, 16-bit) at [rate] Hz. */
    class Decoded(val rate: Int, val samples: ShortArray)

    private var playing: Clip? = null

    /** Reads an audio file as mono 16-bit samples at its own rate. */
    fun decode(file: File): Decoded = AudioSystem.getAudioInputStream(file).use { src ->
        val rate = src.format.sampleRate.toInt()
        val pcm = AudioSystem.getAudioInputStream(AudioFormat(rate.toFloat(), 16, 1, true, false), src).readBytes()
        Decoded(rate, ShortArray(pcm.size / 2).also { ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(it) })
    }

    /** Plays [file] on the default output, stopping a note already playing. */
    fun play(file: File): Result<Unit> = runCatching {
        stop()
        playing = AudioSystem.getClip().apply { AudioSystem.getAudioInputStream(file).use { open(it) }; start() }
    }

    /** Stops the note playing, if any. */
    fun stop() {
        playing?.close()
        playing = null
    }
}
