/*
 * Lays out a BriefCardView as seven length-prefixed strings, an eight-byte Long and a Boolean,
 * back to back. The three methods list the fields in one shared order, and each must stay in step
 * with the others.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Reads and writes a BriefCardView field by field, in declaration order.
 */
public object FfiConverterTypeBriefCardView: FfiConverterRustBuffer<BriefCardView> {
    override fun read(buf: ByteBuffer): BriefCardView {
        // Named arguments run top to bottom, so the sourceAtMs Long is read between sourceId and
        // sourceLabel, exactly where write places it.
        return BriefCardView(
            `kind` = FfiConverterString.read(buf),
            `title` = FfiConverterString.read(buf),
            `detail` = FfiConverterString.read(buf),
            `sourceKind` = FfiConverterString.read(buf),
            `sourceSpaceId` = FfiConverterString.read(buf),
            `sourceId` = FfiConverterString.read(buf),
            `sourceAtMs` = FfiConverterLong.read(buf),
            `sourceLabel` = FfiConverterString.read(buf),
            `aiGenerated` = FfiConverterBoolean.read(buf),
        )
    }

    /**
     * String sizes are upper bounds of 4 plus 3 per UTF-16 char, so a 5-char title counts 19
     * bytes, though an ASCII title writes only 9.
     */
    override fun allocationSize(value: BriefCardView) = (
        FfiConverterString.allocationSize(value.`kind`) +
        FfiConverterString.allocationSize(value.`title`) +
        FfiConverterString.allocationSize(value.`detail`) +
        FfiConverterString.allocationSize(value.`sourceKind`) +
        FfiConverterString.allocationSize(value.`sourceSpaceId`) +
        FfiConverterString.allocationSize(value.`sourceId`) +
        FfiConverterLong.allocationSize(value.`sourceAtMs`) +
        FfiConverterString.allocationSize(value.`sourceLabel`) +
        FfiConverterBoolean.allocationSize(value.`aiGenerated`)
    )

    /**
     * A new field has to be inserted at the same position here, in read and in allocationSize.
     */
    override fun write(value: BriefCardView, buf: ByteBuffer) {
        FfiConverterString.write(value.`kind`, buf)
        FfiConverterString.write(value.`title`, buf)
        FfiConverterString.write(value.`detail`, buf)
        FfiConverterString.write(value.`sourceKind`, buf)
        FfiConverterString.write(value.`sourceSpaceId`, buf)
        FfiConverterString.write(value.`sourceId`, buf)
        FfiConverterLong.write(value.`sourceAtMs`, buf)
        FfiConverterString.write(value.`sourceLabel`, buf)
        FfiConverterBoolean.write(value.`aiGenerated`, buf)
    }
}
