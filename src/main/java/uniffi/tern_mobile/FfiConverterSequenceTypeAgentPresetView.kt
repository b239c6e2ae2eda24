/*
 * Moves a List<AgentPresetView> through a buffer as the element count first, then each element's
 * own encoding.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A list of AgentPresetView: an Int count, then each item.
 */
public object FfiConverterSequenceTypeAgentPresetView: FfiConverterRustBuffer<List<AgentPresetView>> {
    override fun read(buf: ByteBuffer): List<AgentPresetView> {
        val len = buf.getInt()
        // List(len) fills indices from 0 upward, so elements are read in the order write emitted
        // them.
        return List<AgentPresetView>(len) {
            FfiConverterTypeAgentPresetView.read(buf)
        }
    }

    override fun allocationSize(value: List<AgentPresetView>): ULong {
        val sizeForLength = 4UL
        // Two items of 10 and 6 bytes give 4 + 16 = 20.
        val sizeForItems = value.map { FfiConverterTypeAgentPresetView.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<AgentPresetView>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeAgentPresetView.write(it, buf)
        }
    }
}
