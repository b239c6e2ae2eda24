/*
 * Serializes an AgentStyleView into a ByteBuffer as the Boolean laneOpen followed by the strings
 * label, sentence and code, and read takes them back in that order. allocationSize sums the same
 * four field sizes so the buffer can be sized before write.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

object FfiConverterTypeAgentStyleView : FfiConverterRustBuffer<AgentStyleView> {
    override fun read(buf: ByteBuffer): AgentStyleView {
        return AgentStyleView(
            FfiConverterBoolean.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: AgentStyleView) = (
            FfiConverterBoolean.allocationSize(value.`laneOpen`) +
            FfiConverterString.allocationSize(value.`label`) +
            FfiConverterString.allocationSize(value.`sentence`) +
            FfiConverterString.allocationSize(value.`code`)
    )

    override fun write(value: AgentStyleView, buf: ByteBuffer) {
        FfiConverterBoolean.write(value.`laneOpen`, buf)
        FfiConverterString.write(value.`label`, buf)
        FfiConverterString.write(value.`sentence`, buf)
        FfiConverterString.write(value.`code`, buf)
    }
}
