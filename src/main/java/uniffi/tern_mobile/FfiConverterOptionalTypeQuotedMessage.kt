/*
 * Converts an optional QuotedMessage to and from a buffer, where a tag byte says whether an
 * encoded value follows.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

object FfiConverterOptionalTypeQuotedMessage : FfiConverterRustBuffer<QuotedMessage?> {
    override fun read(buf: ByteBuffer): QuotedMessage? {
        // Only a 0 tag yields null, mirroring the 0 written for null below.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeQuotedMessage.read(buf)
    }

    override fun allocationSize(value: QuotedMessage?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeQuotedMessage.allocationSize(value)
        }
    }

    override fun write(value: QuotedMessage?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // Tag 1 then the value, so the size is 1 plus the inner size.
            buf.put(1)
            FfiConverterTypeQuotedMessage.write(value, buf)
        }
    }
}
