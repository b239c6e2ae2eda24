/*
 * Passes a ULong as a signed Long with the same 64 bits, taking 8 bytes in a buffer.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

object FfiConverterULong: FfiConverter<ULong, Long> {
    /**
     * Example: Long -1 lifts to 18446744073709551615, the largest ULong.
     */
    override fun lift(value: Long): ULong {
        return value.toULong()
    }

    override fun read(buf: ByteBuffer): ULong {
        return lift(buf.getLong())
    }

    override fun lower(value: ULong): Long {
        return value.toLong()
    }

    override fun allocationSize(value: ULong) = 8UL

    override fun write(value: ULong, buf: ByteBuffer) {
        buf.putLong(value.toLong())
    }
}
