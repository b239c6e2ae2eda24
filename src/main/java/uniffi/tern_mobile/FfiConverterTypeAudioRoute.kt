/*
 * Encodes an AudioRoute as an Int equal to its ordinal plus one, and decodes it by the reverse
 * lookup.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Sends a AudioRoute as its 1-based position.
 */
public object FfiConverterTypeAudioRoute: FfiConverterRustBuffer<AudioRoute> {
    override fun read(buf: ByteBuffer) = try {
        // Reading 0 gives index -1, which throws and is rethrown as a RuntimeException.
        AudioRoute.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: AudioRoute) = 4UL

    override fun write(value: AudioRoute, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
