/*
 * Stores a ContactTrust as a 4-byte int of its ordinal plus one, and rebuilds it by indexing
 * values() with that int minus one.
 */
package uniffi.tern_mobile

import androidx.compose.runtime.internal.StabilityInferred
import java.nio.ByteBuffer

@StabilityInferred(parameters = 1)
public object FfiConverterTypeContactTrust: FfiConverterRustBuffer<ContactTrust> {
    override fun read(buf: ByteBuffer): ContactTrust = try {
        ContactTrust.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: ContactTrust) = 4UL

    override fun write(value: ContactTrust, buf: ByteBuffer) {
        // The first declared entry, ordinal 0, is written as 1, so a 0 in the buffer falls outside
        // the range that read accepts.
        buf.putInt(value.ordinal + 1)
    }
}
