/*
 * Encodes SpaceCreated as its one string field, so its size and bytes are exactly those
 * FfiConverterString gives for spaceId.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Reads and writes a SpaceCreated field by field, in declaration order.
 */
public object FfiConverterTypeSpaceCreated: FfiConverterRustBuffer<SpaceCreated> {
    override fun read(buf: ByteBuffer): SpaceCreated {
        return SpaceCreated(
            `spaceId` = FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: SpaceCreated) = (
        FfiConverterString.allocationSize(value.`spaceId`)
    )

    override fun write(value: SpaceCreated, buf: ByteBuffer) {
        FfiConverterString.write(value.`spaceId`, buf)
    }
}
