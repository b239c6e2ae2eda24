/*
 * Converts an AppleDraft to and from a ByteBuffer as a text string followed by a list of quote
 * strings. read must take the two in the order write emits them, and allocationSize sums both
 * sizes before a write.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

object FfiConverterTypeAppleDraft : FfiConverterRustBuffer<AppleDraft> {
    override fun read(buf: ByteBuffer): AppleDraft {
        return AppleDraft(
            FfiConverterString.read(buf),
            FfiConverterSequenceString.read(buf),
        )
    }

    override fun allocationSize(value: AppleDraft) = (
            FfiConverterString.allocationSize(value.`text`) +
            FfiConverterSequenceString.allocationSize(value.`quotes`)
    )

    override fun write(value: AppleDraft, buf: ByteBuffer) {
        FfiConverterString.write(value.`text`, buf)
        FfiConverterSequenceString.write(value.`quotes`, buf)
    }
}
