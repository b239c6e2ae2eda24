/*
 * Reads and writes lists of mandate check views as a 4-byte element count followed by the
 * elements, each handed to the element converter in list order.
 */
package uniffi.tern_mobile

import androidx.compose.runtime.internal.StabilityInferred
import java.nio.ByteBuffer

@StabilityInferred(parameters = 1)
object FfiConverterSequenceTypeMandateCheckView : FfiConverterRustBuffer<List<MandateCheckView>> {
    override fun read(buf: ByteBuffer): List<MandateCheckView> {
        val len = buf.getInt()
        return List<MandateCheckView>(len) {
            FfiConverterTypeMandateCheckView.read(buf)
        }
    }

    override fun allocationSize(value: List<MandateCheckView>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeMandateCheckView.allocationSize(it) }.sum()
        // Example: two elements needing 10 and 6 bytes give 4 + 16 = 20, and an empty list still
        // needs 4.
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<MandateCheckView>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeMandateCheckView.write(it, buf)
        }
    }
}
