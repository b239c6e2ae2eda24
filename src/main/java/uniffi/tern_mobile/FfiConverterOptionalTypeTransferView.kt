/*
 * Encodes a nullable TransferView as a one-byte presence tag, followed by the bytes
 * FfiConverterTypeTransferView writes when the tag is 1. read, write and allocationSize must agree
 * on this layout.
 */
package uniffi.tern_mobile

import androidx.compose.runtime.internal.StabilityInferred
import java.nio.ByteBuffer

@StabilityInferred(parameters = 1)
object FfiConverterOptionalTypeTransferView: FfiConverterRustBuffer<TransferView?> {
    override fun read(buf: ByteBuffer): TransferView? {
        // Only a zero tag means null, so any nonzero byte is treated as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeTransferView.read(buf)
    }

    override fun allocationSize(value: TransferView?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // For example, a value needing 12 bytes costs 13.
            return 1UL + FfiConverterTypeTransferView.allocationSize(value)
        }
    }

    override fun write(value: TransferView?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeTransferView.write(value, buf)
        }
    }
}
