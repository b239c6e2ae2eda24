/*
 * Serializes a List<EmojiUse> as an Int count followed by each EmojiUse in list order.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A list of EmojiUse: an Int count, then each item.
 */
public object FfiConverterSequenceTypeEmojiUse: FfiConverterRustBuffer<List<EmojiUse>> {
    override fun read(buf: ByteBuffer): List<EmojiUse> {
        val len = buf.getInt()
        // A negative count from the buffer makes List throw, and a zero count returns an empty
        // list without reading any more of the buffer.
        return List<EmojiUse>(len) {
            FfiConverterTypeEmojiUse.read(buf)
        }
    }

    override fun allocationSize(value: List<EmojiUse>): ULong {
        val sizeForLength = 4UL
        // One 9-byte item gives 13.
        val sizeForItems = value.map { FfiConverterTypeEmojiUse.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<EmojiUse>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeEmojiUse.write(it, buf)
        }
    }
}
