/*
 * Serializes an AgentCapabilityView as two strings, a Boolean and an AgentMode placed one after
 * another with no separators. Because of that layout, read must consume the fields in the same
 * order that write produces them.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Reads and writes a AgentCapabilityView field by field, in declaration order.
 */
public object FfiConverterTypeAgentCapabilityView: FfiConverterRustBuffer<AgentCapabilityView> {
    override fun read(buf: ByteBuffer): AgentCapabilityView {
        // Named arguments are evaluated in the order written, and that is what keeps the reads in
        // field order.
        return AgentCapabilityView(
            `label` = FfiConverterString.read(buf),
            `description` = FfiConverterString.read(buf),
            `automatable` = FfiConverterBoolean.read(buf),
            `mode` = FfiConverterTypeAgentMode.read(buf),
        )
    }

    override fun allocationSize(value: AgentCapabilityView) = (
        FfiConverterString.allocationSize(value.`label`) +
        FfiConverterString.allocationSize(value.`description`) +
        FfiConverterBoolean.allocationSize(value.`automatable`) +
        FfiConverterTypeAgentMode.allocationSize(value.`mode`)
    )

    override fun write(value: AgentCapabilityView, buf: ByteBuffer) {
        FfiConverterString.write(value.`label`, buf)
        FfiConverterString.write(value.`description`, buf)
        FfiConverterBoolean.write(value.`automatable`, buf)
        FfiConverterTypeAgentMode.write(value.`mode`, buf)
    }
}
