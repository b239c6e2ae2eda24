/*
 * Passes a Kotlin Int across the boundary unchanged, and stores it in buffers as four bytes
 * through getInt and putInt.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

object FfiConverterInt: FfiConverter<Int, Int> {
    override fun lift(value: Int): Int {
        return value
    }

    override fun read(buf: ByteBuffer): Int {
        return buf.getInt()
    }

    override fun lower(value: Int): Int {
        return value
    }

    override fun allocationSize(value: Int) = 4UL

    override fun write(value: Int, buf: ByteBuffer) {
        buf.putInt(value)
    }
}
