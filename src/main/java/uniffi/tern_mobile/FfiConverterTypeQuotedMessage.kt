/*
 * Encodes a quoted message as three strings (messageId, author and body) followed by the
 * unavailable flag. read, allocationSize and write all use that same order.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Reads and writes a QuotedMessage field by field, in declaration order.
 */
public object FfiConverterTypeQuotedMessage: FfiConverterRustBuffer<QuotedMessage> {
    override fun read(buf: ByteBuffer): QuotedMessage {
        return QuotedMessage(
            `messageId` = FfiConverterString.read(buf),
            `author` = FfiConverterString.read(buf),
            `body` = FfiConverterString.read(buf),
            `unavailable` = FfiConverterBoolean.read(buf),
        )
    }

    /**
     * Sums each field's encoded size, so a caller can size a buffer before write fills it.
     */
    override fun allocationSize(value: QuotedMessage) = (
        FfiConverterString.allocationSize(value.`messageId`) +
        FfiConverterString.allocationSize(value.`author`) +
        FfiConverterString.allocationSize(value.`body`) +
        FfiConverterBoolean.allocationSize(value.`unavailable`)
    )

    override fun write(value: QuotedMessage, buf: ByteBuffer) {
        FfiConverterString.write(value.`messageId`, buf)
        FfiConverterString.write(value.`author`, buf)
        FfiConverterString.write(value.`body`, buf)
        // The flag goes last because read takes it only after the three strings; moving it would
        // misalign everything read after it.
        FfiConverterBoolean.write(value.`unavailable`, buf)
    }
}
