/*
 * Lets a nullable TranscriptView pass through the buffer, using a one-byte flag ahead of its
 * encoding.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

object FfiConverterOptionalTypeTranscriptView : FfiConverterRustBuffer<TranscriptView?> {
    override fun read(buf: ByteBuffer): TranscriptView? {
        // The flag byte is consumed here, so the inner read starts at the value.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeTranscriptView.read(buf)
    }

    override fun allocationSize(value: TranscriptView?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeTranscriptView.allocationSize(value)
        }
    }

    override fun write(value: TranscriptView?, buf: ByteBuffer) {
        if (value == null) {
            // Null writes just the 0 flag, matching the 1UL size above.
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeTranscriptView.write(value, buf)
        }
    }
}
