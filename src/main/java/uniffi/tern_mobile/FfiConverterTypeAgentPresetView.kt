/*
 * Converts an AgentPresetView, three strings followed by a nested AgentProfileEdit, to and from
 * the UniFFI byte buffer, and hands the profile to its own converter.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

public object FfiConverterTypeAgentPresetView: FfiConverterRustBuffer<AgentPresetView> {
    override fun read(buf: ByteBuffer): AgentPresetView {
        return AgentPresetView(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterTypeAgentProfileEdit.read(buf),
        )
    }

    override fun allocationSize(value: AgentPresetView) = (
            FfiConverterString.allocationSize(value.id) +
            FfiConverterString.allocationSize(value.label) +
            FfiConverterString.allocationSize(value.blurb) +
            FfiConverterTypeAgentProfileEdit.allocationSize(value.profile)
    )

    override fun write(value: AgentPresetView, buf: ByteBuffer) {
        FfiConverterString.write(value.id, buf)
        FfiConverterString.write(value.label, buf)
        FfiConverterString.write(value.blurb, buf)
        // The profile is written last, so read must likewise decode the three strings before
        // passing the buffer's current position on to the profile converter.
        FfiConverterTypeAgentProfileEdit.write(value.profile, buf)
    }
}
