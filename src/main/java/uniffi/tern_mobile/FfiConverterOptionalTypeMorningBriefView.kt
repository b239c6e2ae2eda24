/*
 * Reads and writes a MorningBriefView that may be null, using a leading tag byte on which read,
 * allocationSize and write must agree.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

object FfiConverterOptionalTypeMorningBriefView : FfiConverterRustBuffer<MorningBriefView?> {
    override fun read(buf: ByteBuffer): MorningBriefView? {
        // A 0 tag means null and nothing follows; any other value leads to the inner read.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeMorningBriefView.read(buf)
    }

    override fun allocationSize(value: MorningBriefView?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeMorningBriefView.allocationSize(value)
        }
    }

    override fun write(value: MorningBriefView?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // The tag goes before the value because read checks it first.
            buf.put(1)
            FfiConverterTypeMorningBriefView.write(value, buf)
        }
    }
}
