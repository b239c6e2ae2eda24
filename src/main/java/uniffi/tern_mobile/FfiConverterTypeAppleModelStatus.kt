/*
 * Maps an AppleModelStatus to a 4-byte Int holding its ordinal plus one, and back again, so the
 * first variant is sent as 1.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

object FfiConverterTypeAppleModelStatus : FfiConverterRustBuffer<AppleModelStatus> {
    override fun read(buf: ByteBuffer) = try {
        // An Int of 0 or one past the last variant raises IndexOutOfBoundsException, which is
        // wrapped in a RuntimeException; no default status is returned.
        AppleModelStatus.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: AppleModelStatus) = 4UL

    override fun write(value: AppleModelStatus, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
