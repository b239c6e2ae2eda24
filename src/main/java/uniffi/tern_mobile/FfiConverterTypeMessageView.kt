/*
 * Serializes a MessageView as 17 fields end to end, passing the strings, longs, booleans, the
 * MessageKind tag, two optional values and a reactions list to their converters. The same field
 * sequence runs through read, allocationSize and write. That sequence is the only thing telling
 * the reader where each field starts, so a change to one method must be made to all three.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Reads and writes a MessageView field by field, in declaration order.
 */
public object FfiConverterTypeMessageView: FfiConverterRustBuffer<MessageView> {
    override fun read(buf: ByteBuffer): MessageView {
        // Arguments are evaluated in the order written, so each read here consumes exactly the
        // bytes that the matching write below produced.
        return MessageView(
            `id` = FfiConverterString.read(buf),
            `author` = FfiConverterString.read(buf),
            `body` = FfiConverterString.read(buf),
            `sentAt` = FfiConverterLong.read(buf),
            `mine` = FfiConverterBoolean.read(buf),
            `kind` = FfiConverterTypeMessageKind.read(buf),
            `quoted` = FfiConverterOptionalTypeQuotedMessage.read(buf),
            `file` = FfiConverterOptionalTypeFileView.read(buf),
            `attachmentPath` = FfiConverterString.read(buf),
            `pinned` = FfiConverterBoolean.read(buf),
            `reactions` = FfiConverterSequenceTypeReactionView.read(buf),
            `durationMs` = FfiConverterLong.read(buf),
            `isSticker` = FfiConverterBoolean.read(buf),
            `deleted` = FfiConverterBoolean.read(buf),
            `systemNotice` = FfiConverterBoolean.read(buf),
            `viewOnce` = FfiConverterBoolean.read(buf),
            `edited` = FfiConverterBoolean.read(buf),
        )
    }

    /**
     * quoted and file are nullable and go through their optional converters, so they contribute
     * whatever those converters report for a null or present value. reactions grows with the list,
     * and the three text fields grow with their content.
     */
    override fun allocationSize(value: MessageView) = (
        FfiConverterString.allocationSize(value.`id`) +
        FfiConverterString.allocationSize(value.`author`) +
        FfiConverterString.allocationSize(value.`body`) +
        FfiConverterLong.allocationSize(value.`sentAt`) +
        FfiConverterBoolean.allocationSize(value.`mine`) +
        FfiConverterTypeMessageKind.allocationSize(value.`kind`) +
        FfiConverterOptionalTypeQuotedMessage.allocationSize(value.`quoted`) +
        FfiConverterOptionalTypeFileView.allocationSize(value.`file`) +
        FfiConverterString.allocationSize(value.`attachmentPath`) +
        FfiConverterBoolean.allocationSize(value.`pinned`) +
        FfiConverterSequenceTypeReactionView.allocationSize(value.`reactions`) +
        FfiConverterLong.allocationSize(value.`durationMs`) +
        FfiConverterBoolean.allocationSize(value.`isSticker`) +
        FfiConverterBoolean.allocationSize(value.`deleted`) +
        FfiConverterBoolean.allocationSize(value.`systemNotice`) +
        FfiConverterBoolean.allocationSize(value.`viewOnce`) +
        FfiConverterBoolean.allocationSize(value.`edited`)
    )

    override fun write(value: MessageView, buf: ByteBuffer) {
        FfiConverterString.write(value.`id`, buf)
        FfiConverterString.write(value.`author`, buf)
        FfiConverterString.write(value.`body`, buf)
        FfiConverterLong.write(value.`sentAt`, buf)
        FfiConverterBoolean.write(value.`mine`, buf)
        FfiConverterTypeMessageKind.write(value.`kind`, buf)
        // quoted and file are the only nullable fields. They must be written through the optional
        // converters here, not FfiConverterTypeFileView directly, because read expects the
        // optional form.
        FfiConverterOptionalTypeQuotedMessage.write(value.`quoted`, buf)
        FfiConverterOptionalTypeFileView.write(value.`file`, buf)
        FfiConverterString.write(value.`attachmentPath`, buf)
        FfiConverterBoolean.write(value.`pinned`, buf)
        // reactions is written as one whole sequence, and it lands between pinned and durationMs.
        FfiConverterSequenceTypeReactionView.write(value.`reactions`, buf)
        FfiConverterLong.write(value.`durationMs`, buf)
        FfiConverterBoolean.write(value.`isSticker`, buf)
        FfiConverterBoolean.write(value.`deleted`, buf)
        FfiConverterBoolean.write(value.`systemNotice`, buf)
        FfiConverterBoolean.write(value.`viewOnce`, buf)
        FfiConverterBoolean.write(value.`edited`, buf)
    }
}
