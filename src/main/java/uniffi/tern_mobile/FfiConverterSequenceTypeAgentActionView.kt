/*
 * Encodes a list of AgentActionView as a 4-byte element count followed by each element's bytes
 * from FfiConverterTypeAgentActionView, in list order.
 */
package uniffi.tern_mobile

import androidx.compose.runtime.internal.StabilityInferred
import java.nio.ByteBuffer

@StabilityInferred(parameters = 1)
object FfiConverterSequenceTypeAgentActionView: FfiConverterRustBuffer<List<AgentActionView>> {
    override fun read(buf: ByteBuffer): List<AgentActionView> {
        val len = buf.getInt()
        return List<AgentActionView>(len) {
            FfiConverterTypeAgentActionView.read(buf)
        }
    }

    override fun allocationSize(value: List<AgentActionView>): ULong {
        val sizeForLength = 4UL
        // For example, two actions of 10 and 6 bytes give 4 + 16 = 20 bytes, and write must emit
        // exactly that many.
        val sizeForItems = value.map { FfiConverterTypeAgentActionView.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<AgentActionView>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeAgentActionView.write(it, buf)
        }
    }
}
