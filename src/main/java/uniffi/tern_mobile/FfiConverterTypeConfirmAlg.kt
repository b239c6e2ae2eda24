/*
 * Encodes a ConfirmAlg as a 4-byte int holding its ordinal plus one, and decodes it by subtracting
 * one to index values().
 */
package uniffi.tern_mobile

import androidx.compose.runtime.internal.StabilityInferred
import java.nio.ByteBuffer

@StabilityInferred(parameters = 1)
public object FfiConverterTypeConfirmAlg: FfiConverterRustBuffer<ConfirmAlg> {
    override fun read(buf: ByteBuffer): ConfirmAlg = try {
        // A stored 0 gives index -1, and a number above the entry count overruns. Both raise
        // IndexOutOfBoundsException, which is rethrown as RuntimeException.
        ConfirmAlg.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: ConfirmAlg) = 4UL

    override fun write(value: ConfirmAlg, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
