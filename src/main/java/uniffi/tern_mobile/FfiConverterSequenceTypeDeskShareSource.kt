/*
 * Encodes a List<DeskShareSource> as its size followed by the elements, so read, allocationSize
 * and write must agree on that count-then-items layout.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A list of DeskShareSource: an Int count, then each item.
 */
public object FfiConverterSequenceTypeDeskShareSource: FfiConverterRustBuffer<List<DeskShareSource>> {
    override fun read(buf: ByteBuffer): List<DeskShareSource> {
        val len = buf.getInt()
        // Elements are read for indices 0 upward, which matches the order of write's forEach.
        return List<DeskShareSource>(len) {
            FfiConverterTypeDeskShareSource.read(buf)
        }
    }

    override fun allocationSize(value: List<DeskShareSource>): ULong {
        val sizeForLength = 4UL
        // An empty list yields 4.
        val sizeForItems = value.map { FfiConverterTypeDeskShareSource.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<DeskShareSource>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeDeskShareSource.write(it, buf)
        }
    }
}
