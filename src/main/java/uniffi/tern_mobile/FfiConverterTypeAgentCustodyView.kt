package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A AgentCustodyView has no fields yet, so it takes no bytes.
 */
public object FfiConverterTypeAgentCustodyView: FfiConverterRustBuffer<AgentCustodyView> {
    override fun read(buf: ByteBuffer) = AgentCustodyView()

    override fun allocationSize(value: AgentCustodyView) = 0UL

    override fun write(value: AgentCustodyView, buf: ByteBuffer) {}
}
