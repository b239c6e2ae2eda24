/*
 * Turns a CallOutcome into a 4-byte int equal to its declaration index plus one, and turns it
 * back.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Sends a CallOutcome as its 1-based position.
 */
public object FfiConverterTypeCallOutcome: FfiConverterRustBuffer<CallOutcome> {
    override fun read(buf: ByteBuffer) = try {
        // An incoming 0 gives index -1, which throws here and is rethrown below as a
        // RuntimeException.
        CallOutcome.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: CallOutcome) = 4UL

    override fun write(value: CallOutcome, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
