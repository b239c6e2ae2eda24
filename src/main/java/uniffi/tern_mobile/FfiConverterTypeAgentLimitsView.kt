package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A AgentLimitsView has no fields yet, so it takes no bytes.
 */
public object FfiConverterTypeAgentLimitsView: FfiConverterRustBuffer<AgentLimitsView> {
    override fun read(buf: ByteBuffer) = AgentLimitsView()

    override fun allocationSize(value: AgentLimitsView) = 0UL

    override fun write(value: AgentLimitsView, buf: ByteBuffer) {}
}
