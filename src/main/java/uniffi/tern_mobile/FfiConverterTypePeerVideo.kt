/*
 * Maps PeerVideo to a four-byte integer based on its ordinal, so reordering the enum's constants
 * changes its values on the wire.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

internal object FfiConverterTypePeerVideo : FfiConverterRustBuffer<PeerVideo> {
    // Enum values are sent 1-based over the FFI.
    override fun read(buf: ByteBuffer): PeerVideo = try {
        // A received 0 gives index -1, and any value above the number of constants runs past the
        // array; both reach the catch below.
        PeerVideo.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: PeerVideo): ULong = 4UL

    override fun write(
        value: PeerVideo,
        buf: ByteBuffer,
    ) {
        buf.putInt(value.ordinal + 1)
    }
}
