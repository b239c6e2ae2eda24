/*
 * Encodes a status post as id, author, an isText flag, text and attachmentPath. read,
 * allocationSize and write all use that order.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Reads and writes a StatusView field by field, in declaration order.
 */
public object FfiConverterTypeStatusView: FfiConverterRustBuffer<StatusView> {
    override fun read(buf: ByteBuffer): StatusView {
        return StatusView(
            `id` = FfiConverterString.read(buf),
            `author` = FfiConverterString.read(buf),
            `isText` = FfiConverterBoolean.read(buf),
            `text` = FfiConverterString.read(buf),
            `attachmentPath` = FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: StatusView) = (
        FfiConverterString.allocationSize(value.`id`) +
        FfiConverterString.allocationSize(value.`author`) +
        FfiConverterBoolean.allocationSize(value.`isText`) +
        FfiConverterString.allocationSize(value.`text`) +
        FfiConverterString.allocationSize(value.`attachmentPath`)
    )

    /**
     * text and attachmentPath are both written whatever isText says, so each takes space even when
     * it is empty.
     */
    override fun write(value: StatusView, buf: ByteBuffer) {
        FfiConverterString.write(value.`id`, buf)
        FfiConverterString.write(value.`author`, buf)
        // isText sits between author and text; if write and read disagree on this spot, the
        // strings after it are misread.
        FfiConverterBoolean.write(value.`isText`, buf)
        FfiConverterString.write(value.`text`, buf)
        FfiConverterString.write(value.`attachmentPath`, buf)
    }
}
