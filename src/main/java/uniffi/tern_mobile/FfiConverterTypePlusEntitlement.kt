/*
 * Converts a PlusEntitlement to and from the byte buffer shared across the foreign-function
 * boundary as two strings, a long and a boolean, in that fixed order.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

public object FfiConverterTypePlusEntitlement: FfiConverterRustBuffer<PlusEntitlement> {
    override fun read(buf: ByteBuffer): PlusEntitlement {
        return PlusEntitlement(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: PlusEntitlement) = (
            FfiConverterString.allocationSize(value.`productId`) +
            FfiConverterString.allocationSize(value.`store`) +
            FfiConverterLong.allocationSize(value.`expiresAtMs`) +
            FfiConverterBoolean.allocationSize(value.`founding`)
    )

    /**
     * Writes the fields in the same order that read consumes them and allocationSize counts them;
     * reordering any one breaks decoding of every field after it.
     */
    override fun write(value: PlusEntitlement, buf: ByteBuffer) {
        FfiConverterString.write(value.`productId`, buf)
        FfiConverterString.write(value.`store`, buf)
        FfiConverterLong.write(value.`expiresAtMs`, buf)
        FfiConverterBoolean.write(value.`founding`, buf)
    }
}
