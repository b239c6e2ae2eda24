/*
 * Serializes a DeskShareSource as an id string, then a DeskShareKind tag, then a name string, in
 * that fixed order in all three methods.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Reads and writes a DeskShareSource field by field, in declaration order.
 */
public object FfiConverterTypeDeskShareSource: FfiConverterRustBuffer<DeskShareSource> {
    override fun read(buf: ByteBuffer): DeskShareSource {
        // Named arguments run top to bottom, so kind is read only after id has been consumed.
        return DeskShareSource(
            `id` = FfiConverterString.read(buf),
            `kind` = FfiConverterTypeDeskShareKind.read(buf),
            `name` = FfiConverterString.read(buf),
        )
    }

    /**
     * The size is both string sizes plus 4 bytes for kind, because that converter always reports
     * 4.
     */
    override fun allocationSize(value: DeskShareSource) = (
        FfiConverterString.allocationSize(value.`id`) +
        FfiConverterTypeDeskShareKind.allocationSize(value.`kind`) +
        FfiConverterString.allocationSize(value.`name`)
    )

    override fun write(value: DeskShareSource, buf: ByteBuffer) {
        FfiConverterString.write(value.`id`, buf)
        FfiConverterTypeDeskShareKind.write(value.`kind`, buf)
        FfiConverterString.write(value.`name`, buf)
    }
}
