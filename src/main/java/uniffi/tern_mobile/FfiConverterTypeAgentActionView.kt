package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A AgentActionView has no fields yet, so it takes no bytes.
 */
public object FfiConverterTypeAgentActionView: FfiConverterRustBuffer<AgentActionView> {
    override fun read(buf: ByteBuffer) = AgentActionView()

    override fun allocationSize(value: AgentActionView) = 0UL

    override fun write(value: AgentActionView, buf: ByteBuffer) {}
}
