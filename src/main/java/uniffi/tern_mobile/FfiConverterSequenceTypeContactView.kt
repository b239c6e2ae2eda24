/*
 * Reads and writes a List<ContactView> as a count followed by the elements, each handled by the
 * ContactView converter.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A list of ContactView: an Int count, then each item.
 */
public object FfiConverterSequenceTypeContactView: FfiConverterRustBuffer<List<ContactView>> {
    override fun read(buf: ByteBuffer): List<ContactView> {
        val len = buf.getInt()
        // Each element's read consumes its bytes before the next index starts, so the order must
        // match write.
        return List<ContactView>(len) {
            FfiConverterTypeContactView.read(buf)
        }
    }

    override fun allocationSize(value: List<ContactView>): ULong {
        val sizeForLength = 4UL
        // An empty list takes 4 bytes in total.
        val sizeForItems = value.map { FfiConverterTypeContactView.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<ContactView>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeContactView.write(it, buf)
        }
    }
}
