/*
 * Passes a UInt as a signed Int with the same 32 bits, taking 4 bytes in a buffer.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

object FfiConverterUInt: FfiConverter<UInt, Int> {
    /**
     * Example: Int -1 lifts to 4294967295, and UInt values above 2147483647 lower to negatives.
     */
    override fun lift(value: Int): UInt {
        return value.toUInt()
    }

    override fun read(buf: ByteBuffer): UInt {
        return lift(buf.getInt())
    }

    override fun lower(value: UInt): Int {
        return value.toInt()
    }

    override fun allocationSize(value: UInt) = 4UL

    override fun write(value: UInt, buf: ByteBuffer) {
        buf.putInt(value.toInt())
    }
}
