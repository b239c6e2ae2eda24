/*
 * Supports a TransferObject that may be null by writing a flag byte, 0 or 1, before the encoded
 * object.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

object FfiConverterOptionalTypeTransferObject : FfiConverterRustBuffer<TransferObject?> {
    override fun read(buf: ByteBuffer): TransferObject? {
        // A 0 flag returns null without reading further; nonzero flags read a TransferObject.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeTransferObject.read(buf)
    }

    override fun allocationSize(value: TransferObject?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // One flag byte plus the inner size, so 8 inner bytes give 9.
            return 1UL + FfiConverterTypeTransferObject.allocationSize(value)
        }
    }

    override fun write(value: TransferObject?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeTransferObject.write(value, buf)
        }
    }
}
