/*
 * Converts an AgentPresentationView, made of seven strings, to and from the UniFFI byte buffer.
 * read, allocationSize and write all walk the fields in the same order, from authority to
 * actionId, because the buffer holds no field names and only position identifies each value.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

public object FfiConverterTypeAgentPresentationView: FfiConverterRustBuffer<AgentPresentationView> {
    override fun read(buf: ByteBuffer): AgentPresentationView {
        // All seven reads return strings, so reordering them would still compile but would
        // silently move values between fields; this order must match write and the constructor's
        // parameters.
        return AgentPresentationView(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: AgentPresentationView) = (
            FfiConverterString.allocationSize(value.authority) +
            FfiConverterString.allocationSize(value.signatureInput) +
            FfiConverterString.allocationSize(value.signature) +
            FfiConverterString.allocationSize(value.signatureAgent) +
            FfiConverterString.allocationSize(value.attestationB64) +
            FfiConverterString.allocationSize(value.keyid) +
            FfiConverterString.allocationSize(value.actionId)
    )

    override fun write(value: AgentPresentationView, buf: ByteBuffer) {
        FfiConverterString.write(value.authority, buf)
        FfiConverterString.write(value.signatureInput, buf)
        FfiConverterString.write(value.signature, buf)
        FfiConverterString.write(value.signatureAgent, buf)
        FfiConverterString.write(value.attestationB64, buf)
        FfiConverterString.write(value.keyid, buf)
        FfiConverterString.write(value.actionId, buf)
    }
}
