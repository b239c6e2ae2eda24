/*
 * Serializes a JoinRequestView as six strings, then a Long, then one more string, field by field
 * into a shared ByteBuffer. read rebuilds the value positionally, so its constructor arguments
 * must line up with the order write emits them. allocationSize sums the per-field sizes so a
 * caller can size the buffer before write.
 */
package uniffi.tern_mobile

import androidx.compose.runtime.internal.StabilityInferred
import java.nio.ByteBuffer

@StabilityInferred(parameters = 1)

object FfiConverterTypeJoinRequestView : FfiConverterRustBuffer<JoinRequestView> {
    override fun read(buf: ByteBuffer): JoinRequestView {
        // Arguments are positional, and the seventh value read is a Long that maps to
        // requestedAtMs. Inserting or moving a field here without the same change in write would
        // shift the later values.
        return JoinRequestView(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: JoinRequestView) = (
            FfiConverterString.allocationSize(value.spaceId) +
                FfiConverterString.allocationSize(value.spaceName) +
                FfiConverterString.allocationSize(value.requestId) +
                FfiConverterString.allocationSize(value.claimedName) +
                FfiConverterString.allocationSize(value.securityCode) +
                FfiConverterString.allocationSize(value.contactName) +
                FfiConverterLong.allocationSize(value.requestedAtMs) +
                FfiConverterString.allocationSize(value.approvalNote)
            )

    override fun write(value: JoinRequestView, buf: ByteBuffer) {
        FfiConverterString.write(value.spaceId, buf)
        FfiConverterString.write(value.spaceName, buf)
        FfiConverterString.write(value.requestId, buf)
        FfiConverterString.write(value.claimedName, buf)
        FfiConverterString.write(value.securityCode, buf)
        FfiConverterString.write(value.contactName, buf)
        FfiConverterLong.write(value.requestedAtMs, buf)
        FfiConverterString.write(value.approvalNote, buf)
    }
}
