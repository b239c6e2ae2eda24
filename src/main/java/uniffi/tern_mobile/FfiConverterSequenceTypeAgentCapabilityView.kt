/*
 * Encodes a list of AgentCapabilityView as a 4-byte element count followed by each element's bytes
 * from FfiConverterTypeAgentCapabilityView, in list order.
 */
package uniffi.tern_mobile

import androidx.compose.runtime.internal.StabilityInferred
import java.nio.ByteBuffer

@StabilityInferred(parameters = 1)
object FfiConverterSequenceTypeAgentCapabilityView: FfiConverterRustBuffer<List<AgentCapabilityView>> {
    override fun read(buf: ByteBuffer): List<AgentCapabilityView> {
        val len = buf.getInt()
        return List<AgentCapabilityView>(len) {
            FfiConverterTypeAgentCapabilityView.read(buf)
        }
    }

    override fun allocationSize(value: List<AgentCapabilityView>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeAgentCapabilityView.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<AgentCapabilityView>, buf: ByteBuffer) {
        // The count goes before the elements because read takes the count first and then decodes
        // that many capabilities from the same buffer.
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeAgentCapabilityView.write(it, buf)
        }
    }
}
