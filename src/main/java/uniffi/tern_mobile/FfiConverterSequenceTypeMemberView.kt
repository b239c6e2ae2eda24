/*
 * Encodes and decodes lists of member views in a byte buffer: write emits the list size as an int
 * and then each member, and read takes that count and decodes that many members.
 */
package uniffi.tern_mobile

import androidx.compose.runtime.internal.StabilityInferred
import java.nio.ByteBuffer

@StabilityInferred(parameters = 1)
object FfiConverterSequenceTypeMemberView : FfiConverterRustBuffer<List<MemberView>> {
    override fun read(buf: ByteBuffer): List<MemberView> {
        val len = buf.getInt()
        return List<MemberView>(len) {
            FfiConverterTypeMemberView.read(buf)
        }
    }

    override fun allocationSize(value: List<MemberView>): ULong {
        val sizeForLength = 4UL
        // The length prefix is sized to match the 4-byte int that write puts before the items.
        val sizeForItems = value.map { FfiConverterTypeMemberView.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<MemberView>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeMemberView.write(it, buf)
        }
    }
}
