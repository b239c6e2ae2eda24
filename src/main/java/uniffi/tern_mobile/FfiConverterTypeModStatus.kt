/*
 * Maps each ModStatus to a 4-byte integer equal to its ordinal plus one, and back.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Sends a ModStatus as its 1-based position.
 */
public object FfiConverterTypeModStatus: FfiConverterRustBuffer<ModStatus> {
    override fun read(buf: ByteBuffer) = try {
        // Example: 4 reads as RESTORED, while 0 or 5 land outside values() and throw.
        ModStatus.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: ModStatus) = 4UL

    override fun write(value: ModStatus, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
