/*
 * Adds null support to the PurchaseObject encoding with a one-byte tag, 0 for null and 1 before an
 * encoded value.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

object FfiConverterOptionalTypePurchaseObject : FfiConverterRustBuffer<PurchaseObject?> {
    override fun read(buf: ByteBuffer): PurchaseObject? {
        // The tag is read even for null, so the buffer moves one byte.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypePurchaseObject.read(buf)
    }

    override fun allocationSize(value: PurchaseObject?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // The tag's byte on top of the inner size; write puts exactly these bytes.
            return 1UL + FfiConverterTypePurchaseObject.allocationSize(value)
        }
    }

    override fun write(value: PurchaseObject?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypePurchaseObject.write(value, buf)
        }
    }
}
