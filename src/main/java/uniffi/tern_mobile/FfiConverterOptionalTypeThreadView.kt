/*
 * Encodes a ThreadView or null as a presence tag and, if present, the ThreadView bytes after it.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

object FfiConverterOptionalTypeThreadView : FfiConverterRustBuffer<ThreadView?> {
    override fun read(buf: ByteBuffer): ThreadView? {
        // Null when the tag is 0; any nonzero tag means a ThreadView follows.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeThreadView.read(buf)
    }

    override fun allocationSize(value: ThreadView?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // A null takes 1 byte; an inner size of 30 makes this 31.
            return 1UL + FfiConverterTypeThreadView.allocationSize(value)
        }
    }

    override fun write(value: ThreadView?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeThreadView.write(value, buf)
        }
    }
}
