/*
 * Lets a DeskFrame be absent on the wire by putting a tag byte in front of the DeskFrame
 * converter's own encoding. All three methods branch on null alike, which keeps the size and the
 * written bytes in step.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A DeskFrame or null: an i8 tag (0 null, 1 present), then the value.
 */
public object FfiConverterOptionalTypeDeskFrame: FfiConverterRustBuffer<DeskFrame?> {
    override fun read(buf: ByteBuffer): DeskFrame? {
        // Any nonzero tag counts as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeDeskFrame.read(buf)
    }

    override fun allocationSize(value: DeskFrame?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeDeskFrame.allocationSize(value)
        }
    }

    override fun write(value: DeskFrame?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeDeskFrame.write(value, buf)
        }
    }
}
