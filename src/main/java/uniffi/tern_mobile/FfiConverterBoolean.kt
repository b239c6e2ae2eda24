/*
 * Passes booleans as one byte, both inside a buffer and across the FFI.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

object FfiConverterBoolean: FfiConverter<Boolean, Byte> {
    override fun lift(value: Byte): Boolean {
        // Any nonzero byte, such as 2, lifts to true, while lower only produces 0 or 1.
        return value.toInt() != 0
    }

    override fun read(buf: ByteBuffer): Boolean {
        return lift(buf.get())
    }

    override fun lower(value: Boolean): Byte {
        return if (value) 1.toByte() else 0.toByte()
    }

    override fun allocationSize(value: Boolean) = 1UL

    override fun write(value: Boolean, buf: ByteBuffer) {
        buf.put(lower(value))
    }
}
