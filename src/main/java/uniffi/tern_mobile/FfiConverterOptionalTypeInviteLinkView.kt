/*
 * Moves a nullable InviteLinkView through a buffer as one tag byte, 0 for null or 1 followed by
 * the view's own encoding, and sizes it to match what write puts.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

object FfiConverterOptionalTypeInviteLinkView : FfiConverterRustBuffer<InviteLinkView?> {
    override fun read(buf: ByteBuffer): InviteLinkView? {
        // Any nonzero tag counts as present, so the view's bytes are read right after it.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeInviteLinkView.read(buf)
    }

    /**
     * Must match write: 1 tag byte, plus the InviteLinkView's size when not null.
     */
    override fun allocationSize(value: InviteLinkView?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeInviteLinkView.allocationSize(value)
        }
    }

    override fun write(value: InviteLinkView?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeInviteLinkView.write(value, buf)
        }
    }
}
