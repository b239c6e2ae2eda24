/*
 * Converts an InviteLinkView to and from a ByteBuffer as two strings, code then roomName, and the
 * three methods must keep that same field order.
 */
package uniffi.tern_mobile

import androidx.compose.runtime.internal.StabilityInferred
import java.nio.ByteBuffer

@StabilityInferred(parameters = 1)

object FfiConverterTypeInviteLinkView : FfiConverterRustBuffer<InviteLinkView> {
    override fun read(buf: ByteBuffer): InviteLinkView {
        return InviteLinkView(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: InviteLinkView) = (
            FfiConverterString.allocationSize(value.code) +
                FfiConverterString.allocationSize(value.roomName)
            )

    /**
     * Writes code before roomName, the order read consumes them in.
     */
    override fun write(value: InviteLinkView, buf: ByteBuffer) {
        FfiConverterString.write(value.code, buf)
        FfiConverterString.write(value.roomName, buf)
    }
}
