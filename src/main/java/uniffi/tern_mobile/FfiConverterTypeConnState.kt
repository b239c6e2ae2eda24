/*
 * Writes a ConnState as one 4-byte int equal to its ordinal plus one, and reads it back by
 * subtracting one.
 */
package uniffi.tern_mobile

import androidx.compose.runtime.internal.StabilityInferred
import java.nio.ByteBuffer

@StabilityInferred(parameters = 1)
public object FfiConverterTypeConnState: FfiConverterRustBuffer<ConnState> {
    override fun read(buf: ByteBuffer): ConnState = try {
        ConnState.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    /**
     * Always 4, because putInt in write puts exactly four bytes no matter which state is stored.
     */
    override fun allocationSize(value: ConnState) = 4UL

    override fun write(value: ConnState, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
