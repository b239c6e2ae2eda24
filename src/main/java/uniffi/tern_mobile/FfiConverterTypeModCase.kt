/*
 * Serializes a ModCase as twelve fields: nine strings, a ModStatus tag, a ModAppealStatus tag and
 * one boolean. All three methods use one shared order.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Reads and writes a ModCase field by field, in declaration order.
 */
public object FfiConverterTypeModCase: FfiConverterRustBuffer<ModCase> {
    override fun read(buf: ByteBuffer): ModCase {
        // Named arguments are evaluated top to bottom. Since most fields are strings, moving one
        // string line would not fail; it would just hand its text to a neighbouring field.
        return ModCase(
            `reportId` = FfiConverterString.read(buf),
            `queue` = FfiConverterString.read(buf),
            `priority` = FfiConverterString.read(buf),
            `status` = FfiConverterTypeModStatus.read(buf),
            `appealStatus` = FfiConverterTypeModAppealStatus.read(buf),
            `iCanAppeal` = FfiConverterBoolean.read(buf),
            `channelName` = FfiConverterString.read(buf),
            `messageId` = FfiConverterString.read(buf),
            `author` = FfiConverterString.read(buf),
            `reporter` = FfiConverterString.read(buf),
            `reasonText` = FfiConverterString.read(buf),
            `excerpt` = FfiConverterString.read(buf),
        )
    }

    /**
     * appealStatus always adds 4 bytes, while status, iCanAppeal and the nine strings add whatever
     * their converters report.
     */
    override fun allocationSize(value: ModCase) = (
        FfiConverterString.allocationSize(value.`reportId`) +
        FfiConverterString.allocationSize(value.`queue`) +
        FfiConverterString.allocationSize(value.`priority`) +
        FfiConverterTypeModStatus.allocationSize(value.`status`) +
        FfiConverterTypeModAppealStatus.allocationSize(value.`appealStatus`) +
        FfiConverterBoolean.allocationSize(value.`iCanAppeal`) +
        FfiConverterString.allocationSize(value.`channelName`) +
        FfiConverterString.allocationSize(value.`messageId`) +
        FfiConverterString.allocationSize(value.`author`) +
        FfiConverterString.allocationSize(value.`reporter`) +
        FfiConverterString.allocationSize(value.`reasonText`) +
        FfiConverterString.allocationSize(value.`excerpt`)
    )

    override fun write(value: ModCase, buf: ByteBuffer) {
        FfiConverterString.write(value.`reportId`, buf)
        FfiConverterString.write(value.`queue`, buf)
        FfiConverterString.write(value.`priority`, buf)
        // status and appealStatus use different enum converters. Swapping them here but not in
        // read would decode each int against the other type's list of constants.
        FfiConverterTypeModStatus.write(value.`status`, buf)
        FfiConverterTypeModAppealStatus.write(value.`appealStatus`, buf)
        FfiConverterBoolean.write(value.`iCanAppeal`, buf)
        FfiConverterString.write(value.`channelName`, buf)
        FfiConverterString.write(value.`messageId`, buf)
        FfiConverterString.write(value.`author`, buf)
        FfiConverterString.write(value.`reporter`, buf)
        FfiConverterString.write(value.`reasonText`, buf)
        FfiConverterString.write(value.`excerpt`, buf)
    }
}
