import java.io.File
import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import org.junit.jupiter.api.io.TempDir

/** Voice notes: what Wav writes, VoicePlayer reads back sample for sample. */
class WavTest {
    @TempDir lateinit var tmp: File

    /** A tone encoded at 16 kHz decodes to the same rate and samples. */
    @Test fun `a note round-trips through the player's decoder`() {
        val samples = ShortArray(24_000) { (Math.sin(it / 5.0) * 8000).toInt().toShort() }
        val pcm = ByteArray(samples.size * 2) { i -> (samples[i / 2].toInt() shr (8 * (i % 2))).toByte() }
        val f = File(tmp, "note.wav").apply { writeBytes(Wav.encode(pcm, 16_000)) }
        val back = VoicePlayer.decode(f)
        assertEquals(16_000, back.rate)
        assertContentEquals(samples, back.samples)
    }
}
