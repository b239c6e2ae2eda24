/*
 * Converts a List<MessageView> to and from a buffer, with the count first and each message then
 * encoded by FfiConverterTypeMessageView.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A list of MessageView: an Int count, then each item.
 */
public object FfiConverterSequenceTypeMessageView: FfiConverterRustBuffer<List<MessageView>> {
    override fun read(buf: ByteBuffer): List<MessageView> {
        val len = buf.getInt()
        // The lambda runs once per index in ascending order and consumes one message per call.
        return List<MessageView>(len) {
            FfiConverterTypeMessageView.read(buf)
        }
    }

    override fun allocationSize(value: List<MessageView>): ULong {
        val sizeForLength = 4UL
        // Two messages of 20 and 30 bytes give 4 + 50 = 54.
        val sizeForItems = value.map { FfiConverterTypeMessageView.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<MessageView>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeMessageView.write(it, buf)
        }
    }
}
