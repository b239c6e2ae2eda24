/*
 * Encodes List<ThreadMark> as a 4-byte count followed by each element via
 * FfiConverterTypeThreadMark; read consumes the same layout that write produces, in the same
 * order.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

object FfiConverterSequenceTypeThreadMark : FfiConverterRustBuffer<List<ThreadMark>> {
    override fun read(buf: ByteBuffer): List<ThreadMark> {
        return List<ThreadMark>(buf.getInt()) {
            FfiConverterTypeThreadMark.read(buf)
        }
    }

    /**
     * For example, three marks of 8, 8 and 12 bytes give 4 + 28 = 32 bytes.
     */
    override fun allocationSize(value: List<ThreadMark>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeThreadMark.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<ThreadMark>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeThreadMark.write(it, buf)
        }
    }
}
