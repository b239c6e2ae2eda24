/*
 * Converts a PlusStatus to and from the cross-boundary byte buffer as two booleans, two optional
 * strings, an optional long and a final boolean, with read, allocationSize and write all keeping
 * that order.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

public object FfiConverterTypePlusStatus: FfiConverterRustBuffer<PlusStatus> {
    override fun read(buf: ByteBuffer): PlusStatus {
        // The optional converters record whether each value is present, so a null productId, store
        // or expiresAtMs round-trips as null instead of being read as a default value.
        return PlusStatus(
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterOptionalLong.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: PlusStatus) = (
            FfiConverterBoolean.allocationSize(value.`active`) +
            FfiConverterBoolean.allocationSize(value.`inGrace`) +
            FfiConverterOptionalString.allocationSize(value.`productId`) +
            FfiConverterOptionalString.allocationSize(value.`store`) +
            FfiConverterOptionalLong.allocationSize(value.`expiresAtMs`) +
            FfiConverterBoolean.allocationSize(value.`founding`)
    )

    override fun write(value: PlusStatus, buf: ByteBuffer) {
        FfiConverterBoolean.write(value.`active`, buf)
        FfiConverterBoolean.write(value.`inGrace`, buf)
        FfiConverterOptionalString.write(value.`productId`, buf)
        FfiConverterOptionalString.write(value.`store`, buf)
        FfiConverterOptionalLong.write(value.`expiresAtMs`, buf)
        FfiConverterBoolean.write(value.`founding`, buf)
    }
}
