/*
 * Encodes a ModOutcome as a 4-byte int of its ordinal plus one and reads it back through values().
 * A value of 0, or one past the last constant, throws a RuntimeException.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Sends a ModOutcome as its 1-based position.
 */
public object FfiConverterTypeModOutcome: FfiConverterRustBuffer<ModOutcome> {
    override fun read(buf: ByteBuffer) = try {
        ModOutcome.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: ModOutcome) = 4UL

    override fun write(value: ModOutcome, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
