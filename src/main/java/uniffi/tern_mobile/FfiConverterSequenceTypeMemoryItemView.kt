/*
 * Moves lists of memory item views across a byte buffer as a 4-byte count followed by the items,
 * with allocationSize giving the number of bytes write will use.
 */
package uniffi.tern_mobile

import androidx.compose.runtime.internal.StabilityInferred
import java.nio.ByteBuffer

@StabilityInferred(parameters = 1)
object FfiConverterSequenceTypeMemoryItemView : FfiConverterRustBuffer<List<MemoryItemView>> {
    override fun read(buf: ByteBuffer): List<MemoryItemView> {
        val len = buf.getInt()
        return List<MemoryItemView>(len) {
            FfiConverterTypeMemoryItemView.read(buf)
        }
    }

    override fun allocationSize(value: List<MemoryItemView>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeMemoryItemView.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<MemoryItemView>, buf: ByteBuffer) {
        // The count goes first because read needs it to know how many items to decode.
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeMemoryItemView.write(it, buf)
        }
    }
}
