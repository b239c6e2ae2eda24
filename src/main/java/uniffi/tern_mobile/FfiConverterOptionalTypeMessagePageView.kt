/*
 * Serializes a nullable MessagePageView as a tag byte, 0 for null or 1 for present, then the
 * value's own encoding only when present.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

object FfiConverterOptionalTypeMessagePageView : FfiConverterRustBuffer<MessagePageView?> {
    override fun read(buf: ByteBuffer): MessagePageView? {
        // Any nonzero tag counts as present; the tag byte is consumed either way.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeMessagePageView.read(buf)
    }

    override fun allocationSize(value: MessagePageView?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // Counts the tag byte plus the inner size, so 20 inner bytes give 21.
            return 1UL + FfiConverterTypeMessagePageView.allocationSize(value)
        }
    }

    override fun write(value: MessagePageView?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeMessagePageView.write(value, buf)
        }
    }
}
