/*
 * Moves an AppleContext through a ByteBuffer as transcript string, members string list, lastIsMine
 * Boolean and maxWords unsigned Int. read, allocationSize and write all keep this order, so a
 * change in one method must be made in all three.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

object FfiConverterTypeAppleContext : FfiConverterRustBuffer<AppleContext> {
    override fun read(buf: ByteBuffer): AppleContext {
        return AppleContext(
            FfiConverterString.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterUInt.read(buf),
        )
    }

    override fun allocationSize(value: AppleContext) = (
            FfiConverterString.allocationSize(value.`transcript`) +
            FfiConverterSequenceString.allocationSize(value.`members`) +
            FfiConverterBoolean.allocationSize(value.`lastIsMine`) +
            FfiConverterUInt.allocationSize(value.`maxWords`)
    )

    override fun write(value: AppleContext, buf: ByteBuffer) {
        FfiConverterString.write(value.`transcript`, buf)
        // members goes through the sequence converter, so both its size and its encoding cover the
        // whole list instead of a single string.
        FfiConverterSequenceString.write(value.`members`, buf)
        FfiConverterBoolean.write(value.`lastIsMine`, buf)
        FfiConverterUInt.write(value.`maxWords`, buf)
    }
}
