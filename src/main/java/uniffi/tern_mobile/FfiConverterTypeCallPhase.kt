/*
 * Reads and writes a CallPhase as a 4-byte int of its ordinal plus one; allocationSize reports the
 * same 4 bytes that putInt writes.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Sends a CallPhase as its 1-based position.
 */
public object FfiConverterTypeCallPhase: FfiConverterRustBuffer<CallPhase> {
    override fun read(buf: ByteBuffer) = try {
        CallPhase.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: CallPhase) = 4UL

    /**
     * For example, ordinal 2 goes out as 3.
     */
    override fun write(value: CallPhase, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
