/*
 * Converts a list of join request views to and from a byte buffer, stored as a 4-byte element
 * count followed by each element, encoded in turn by the join request view converter.
 */
package uniffi.tern_mobile

import androidx.compose.runtime.internal.StabilityInferred
import java.nio.ByteBuffer

@StabilityInferred(parameters = 1)
object FfiConverterSequenceTypeJoinRequestView : FfiConverterRustBuffer<List<JoinRequestView>> {
    override fun read(buf: ByteBuffer): List<JoinRequestView> {
        // A negative count makes the List constructor throw IllegalArgumentException before any
        // element is read.
        val len = buf.getInt()
        return List<JoinRequestView>(len) {
            FfiConverterTypeJoinRequestView.read(buf)
        }
    }

    override fun allocationSize(value: List<JoinRequestView>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeJoinRequestView.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<JoinRequestView>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeJoinRequestView.write(it, buf)
        }
    }
}
