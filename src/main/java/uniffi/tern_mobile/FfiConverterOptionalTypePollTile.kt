/*
 * Handles a nullable PollTile by prefixing its encoding with a presence byte that read checks
 * before decoding.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

object FfiConverterOptionalTypePollTile : FfiConverterRustBuffer<PollTile?> {
    override fun read(buf: ByteBuffer): PollTile? {
        // A zero byte means no PollTile follows; other values are read as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypePollTile.read(buf)
    }

    override fun allocationSize(value: PollTile?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypePollTile.allocationSize(value)
        }
    }

    override fun write(value: PollTile?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // This 1 is the byte that allocationSize counts as 1UL.
            buf.put(1)
            FfiConverterTypePollTile.write(value, buf)
        }
    }
}
