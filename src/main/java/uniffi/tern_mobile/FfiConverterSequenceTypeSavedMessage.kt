/*
 * Serializes a List<SavedMessage> as a count followed by each saved message in list order, passing
 * elements to FfiConverterTypeSavedMessage.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A list of SavedMessage: an Int count, then each item.
 */
public object FfiConverterSequenceTypeSavedMessage: FfiConverterRustBuffer<List<SavedMessage>> {
    override fun read(buf: ByteBuffer): List<SavedMessage> {
        val len = buf.getInt()
        // A negative count makes List throw, and a zero count yields an empty list.
        return List<SavedMessage>(len) {
            FfiConverterTypeSavedMessage.read(buf)
        }
    }

    override fun allocationSize(value: List<SavedMessage>): ULong {
        val sizeForLength = 4UL
        // An empty list takes 4 bytes.
        val sizeForItems = value.map { FfiConverterTypeSavedMessage.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<SavedMessage>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeSavedMessage.write(it, buf)
        }
    }
}
