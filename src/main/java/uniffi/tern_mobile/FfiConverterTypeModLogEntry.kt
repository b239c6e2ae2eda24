/*
 * Serializes a ModLogEntry as an atMs long followed by the reportId, action and facts strings, in
 * one order for all three methods.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Reads and writes a ModLogEntry field by field, in declaration order.
 */
public object FfiConverterTypeModLogEntry: FfiConverterRustBuffer<ModLogEntry> {
    override fun read(buf: ByteBuffer): ModLogEntry {
        // atMs is read first, so the three strings start right after the Long converter's bytes.
        // With three string fields in a row, reordering them would not fail but would swap their
        // contents.
        return ModLogEntry(
            `atMs` = FfiConverterLong.read(buf),
            `reportId` = FfiConverterString.read(buf),
            `action` = FfiConverterString.read(buf),
            `facts` = FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: ModLogEntry) = (
        FfiConverterLong.allocationSize(value.`atMs`) +
        FfiConverterString.allocationSize(value.`reportId`) +
        FfiConverterString.allocationSize(value.`action`) +
        FfiConverterString.allocationSize(value.`facts`)
    )

    override fun write(value: ModLogEntry, buf: ByteBuffer) {
        FfiConverterLong.write(value.`atMs`, buf)
        FfiConverterString.write(value.`reportId`, buf)
        FfiConverterString.write(value.`action`, buf)
        FfiConverterString.write(value.`facts`, buf)
    }
}
