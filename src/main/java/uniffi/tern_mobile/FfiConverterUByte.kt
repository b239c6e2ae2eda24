/*
 * Converts between Kotlin's unsigned UByte and a signed Byte by keeping the same 8 bits.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

object FfiConverterUByte: FfiConverter<UByte, Byte> {
    /**
     * Example: Byte -1 lifts to 255, and UByte 200 lowers to -56.
     */
    override fun lift(value: Byte): UByte {
        return value.toUByte()
    }

    override fun read(buf: ByteBuffer): UByte {
        return lift(buf.get())
    }

    override fun lower(value: UByte): Byte {
        return value.toByte()
    }

    override fun allocationSize(value: UByte) = 1UL

    override fun write(value: UByte, buf: ByteBuffer) {
        buf.put(value.toByte())
    }
}
