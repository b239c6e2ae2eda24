/*
 * Converts an AgentPolicyView to and from the byte buffer passed across the UniFFI boundary, as
 * seven fields in one fixed order. The limits and capability list go through their own converters.
 * allocationSize gives the space needed before write fills the buffer, and read takes the same
 * sequence back out.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

public object FfiConverterTypeAgentPolicyView: FfiConverterRustBuffer<AgentPolicyView> {
    override fun read(buf: ByteBuffer): AgentPolicyView {
        // The arguments are positional, so their order must match both the constructor's
        // parameters and the write sequence below; a swap here makes every later field read wrong.
        return AgentPolicyView(
            FfiConverterString.read(buf),
            FfiConverterTypeAgentLimitsView.read(buf),
            FfiConverterSequenceTypeAgentCapabilityView.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterString.read(buf),
            FfiConverterUInt.read(buf),
        )
    }

    /**
     * The fixed-width fields add 1 + 8 + 4 = 13 bytes, for revokedAll, revokedAtMs and
     * actionCount; the strings and nested values add their own sizes on top.
     */
    override fun allocationSize(value: AgentPolicyView) = (
            FfiConverterString.allocationSize(value.spaceId) +
            FfiConverterTypeAgentLimitsView.allocationSize(value.limits) +
            FfiConverterSequenceTypeAgentCapabilityView.allocationSize(value.capabilities) +
            FfiConverterBoolean.allocationSize(value.revokedAll) +
            FfiConverterLong.allocationSize(value.revokedAtMs) +
            FfiConverterString.allocationSize(value.spendingNote) +
            FfiConverterUInt.allocationSize(value.actionCount)
    )

    override fun write(value: AgentPolicyView, buf: ByteBuffer) {
        FfiConverterString.write(value.spaceId, buf)
        FfiConverterTypeAgentLimitsView.write(value.limits, buf)
        FfiConverterSequenceTypeAgentCapabilityView.write(value.capabilities, buf)
        FfiConverterBoolean.write(value.revokedAll, buf)
        FfiConverterLong.write(value.revokedAtMs, buf)
        FfiConverterString.write(value.spendingNote, buf)
        FfiConverterUInt.write(value.actionCount, buf)
    }
}
