/*
 * Converts an AgeStatusView, whose only field is laneOpen, by passing that Boolean to
 * FfiConverterBoolean in read, allocationSize and write.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Reads and writes a AgeStatusView field by field, in declaration order.
 */
public object FfiConverterTypeAgeStatusView: FfiConverterRustBuffer<AgeStatusView> {
    override fun read(buf: ByteBuffer): AgeStatusView {
        return AgeStatusView(
            `laneOpen` = FfiConverterBoolean.read(buf),
        )
    }

    /**
     * Its size is exactly the Boolean's size, with nothing else added.
     */
    override fun allocationSize(value: AgeStatusView) = (
        FfiConverterBoolean.allocationSize(value.`laneOpen`)
    )

    override fun write(value: AgeStatusView, buf: ByteBuffer) {
        FfiConverterBoolean.write(value.`laneOpen`, buf)
    }
}
