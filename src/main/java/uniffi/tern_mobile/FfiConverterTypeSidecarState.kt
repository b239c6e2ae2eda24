/*
 * Maps each SidecarState to a 4-byte integer equal to its ordinal plus one; read reverses this by
 * indexing values().
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Sends a SidecarState as its 1-based position.
 */
public object FfiConverterTypeSidecarState: FfiConverterRustBuffer<SidecarState> {
    override fun read(buf: ByteBuffer) = try {
        // A stored 0 gives index -1, so a zero or oversized value ends in the RuntimeException
        // below.
        SidecarState.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: SidecarState) = 4UL

    override fun write(value: SidecarState, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
