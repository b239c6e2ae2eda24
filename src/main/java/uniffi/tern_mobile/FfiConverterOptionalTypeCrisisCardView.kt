/*
 * Wraps the CrisisCardView converter so that a missing card can cross the boundary. Read,
 * allocationSize and write all branch on null in the same way, so the size reported matches the
 * bytes written.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A CrisisCardView or null: an i8 tag (0 null, 1 present), then the value.
 */
public object FfiConverterOptionalTypeCrisisCardView: FfiConverterRustBuffer<CrisisCardView?> {
    override fun read(buf: ByteBuffer): CrisisCardView? {
        // Any nonzero tag byte is read as present, not only 1.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeCrisisCardView.read(buf)
    }

    override fun allocationSize(value: CrisisCardView?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeCrisisCardView.allocationSize(value)
        }
    }

    override fun write(value: CrisisCardView?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeCrisisCardView.write(value, buf)
        }
    }
}
