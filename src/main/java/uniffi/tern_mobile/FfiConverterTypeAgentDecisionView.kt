/*
 * Encodes an AgentDecisionView as its allowed flag followed by its length-prefixed reason string.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Reads and writes a AgentDecisionView field by field, in declaration order.
 */
public object FfiConverterTypeAgentDecisionView: FfiConverterRustBuffer<AgentDecisionView> {
    override fun read(buf: ByteBuffer): AgentDecisionView {
        // Reading allowed before reason mirrors write, and swapping the order on either side would
        // misparse the buffer.
        return AgentDecisionView(
            `allowed` = FfiConverterBoolean.read(buf),
            `reason` = FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: AgentDecisionView) = (
        FfiConverterBoolean.allocationSize(value.`allowed`) +
        FfiConverterString.allocationSize(value.`reason`)
    )

    override fun write(value: AgentDecisionView, buf: ByteBuffer) {
        FfiConverterBoolean.write(value.`allowed`, buf)
        FfiConverterString.write(value.`reason`, buf)
    }
}
