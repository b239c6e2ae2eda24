/*
 * Encodes a list of AgeMemberView as a 4-byte element count, followed by each element's bytes from
 * FfiConverterTypeAgeMemberView in list order.
 */
package uniffi.tern_mobile

import androidx.compose.runtime.internal.StabilityInferred
import java.nio.ByteBuffer

@StabilityInferred(parameters = 1)
object FfiConverterSequenceTypeAgeMemberView: FfiConverterRustBuffer<List<AgeMemberView>> {
    override fun read(buf: ByteBuffer): List<AgeMemberView> {
        val len = buf.getInt()
        // Elements are decoded one after another from the shared buffer position, so each element
        // read must consume exactly the bytes it wrote.
        return List<AgeMemberView>(len) {
            FfiConverterTypeAgeMemberView.read(buf)
        }
    }

    override fun allocationSize(value: List<AgeMemberView>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeAgeMemberView.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<AgeMemberView>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeAgeMemberView.write(it, buf)
        }
    }
}
