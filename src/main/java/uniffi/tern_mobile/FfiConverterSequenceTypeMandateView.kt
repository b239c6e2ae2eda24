/*
 * Serializes lists of mandate views as a 4-byte count followed by each element through the element
 * converter, so read must consume them in the same order that write produced them.
 */
package uniffi.tern_mobile

import androidx.compose.runtime.internal.StabilityInferred
import java.nio.ByteBuffer

@StabilityInferred(parameters = 1)
object FfiConverterSequenceTypeMandateView : FfiConverterRustBuffer<List<MandateView>> {
    override fun read(buf: ByteBuffer): List<MandateView> {
        val len = buf.getInt()
        return List<MandateView>(len) {
            // Each call advances the buffer's position, so the elements are decoded strictly in
            // sequence.
            FfiConverterTypeMandateView.read(buf)
        }
    }

    override fun allocationSize(value: List<MandateView>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeMandateView.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<MandateView>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeMandateView.write(it, buf)
        }
    }
}
