/*
 * Passes a Kotlin Long across the boundary unchanged, and stores it in buffers as eight bytes
 * through getLong and putLong.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

object FfiConverterLong: FfiConverter<Long, Long> {
    override fun lift(value: Long): Long {
        return value
    }

    override fun read(buf: ByteBuffer): Long {
        return buf.getLong()
    }

    override fun lower(value: Long): Long {
        return value
    }

    override fun allocationSize(value: Long) = 8UL

    override fun write(value: Long, buf: ByteBuffer) {
        buf.putLong(value)
    }
}
