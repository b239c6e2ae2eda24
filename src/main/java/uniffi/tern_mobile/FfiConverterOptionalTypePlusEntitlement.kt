/*
 * Wraps the PlusEntitlement converter so null can cross the buffer: one byte marks absence (0) or
 * presence (1).
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

object FfiConverterOptionalTypePlusEntitlement : FfiConverterRustBuffer<PlusEntitlement?> {
    override fun read(buf: ByteBuffer): PlusEntitlement? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypePlusEntitlement.read(buf)
    }

    override fun allocationSize(value: PlusEntitlement?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // With an inner size of 12 this returns 13; a null needs only the single byte.
            return 1UL + FfiConverterTypePlusEntitlement.allocationSize(value)
        }
    }

    override fun write(value: PlusEntitlement?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // Written before the value, matching the order read expects.
            buf.put(1)
            FfiConverterTypePlusEntitlement.write(value, buf)
        }
    }
}
