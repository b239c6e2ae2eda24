/*
 * Converts a list of CallEffect values to and from a byte buffer. The layout is a 4-byte signed
 * element count followed by each element, encoded in list order by FfiConverterTypeCallEffect.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterSequenceTypeCallEffect: FfiConverterRustBuffer<List<CallEffect>> {
    override fun read(buf: ByteBuffer): List<CallEffect> {
        val len = buf.getInt()
        return List<CallEffect>(len) {
            FfiConverterTypeCallEffect.read(buf)
        }
    }

    override fun allocationSize(value: List<CallEffect>): ULong {
        // Two effects of 10 bytes each need 4 + 20 = 24 bytes in all.
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeCallEffect.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<CallEffect>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeCallEffect.write(it, buf)
        }
    }
}
