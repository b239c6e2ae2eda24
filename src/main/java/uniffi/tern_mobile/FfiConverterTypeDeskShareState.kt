/*
 * Serializes a DeskShareState as a sharing flag, two strings and a list of DeskSharer, each passed
 * to its converter in one fixed order shared by read, allocationSize and write.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Reads and writes a DeskShareState field by field, in declaration order.
 */
public object FfiConverterTypeDeskShareState: FfiConverterRustBuffer<DeskShareState> {
    override fun read(buf: ByteBuffer): DeskShareState {
        return DeskShareState(
            `sharing` = FfiConverterBoolean.read(buf),
            `sourceName` = FfiConverterString.read(buf),
            `error` = FfiConverterString.read(buf),
            `sharers` = FfiConverterSequenceTypeDeskSharer.read(buf),
        )
    }

    /**
     * DeskSharer's own converter reports 0 bytes per element, so the list's size is whatever
     * FfiConverterSequenceTypeDeskSharer adds by itself.
     */
    override fun allocationSize(value: DeskShareState) = (
        FfiConverterBoolean.allocationSize(value.`sharing`) +
        FfiConverterString.allocationSize(value.`sourceName`) +
        FfiConverterString.allocationSize(value.`error`) +
        FfiConverterSequenceTypeDeskSharer.allocationSize(value.`sharers`)
    )

    override fun write(value: DeskShareState, buf: ByteBuffer) {
        FfiConverterBoolean.write(value.`sharing`, buf)
        FfiConverterString.write(value.`sourceName`, buf)
        FfiConverterString.write(value.`error`, buf)
        FfiConverterSequenceTypeDeskSharer.write(value.`sharers`, buf)
    }
}
