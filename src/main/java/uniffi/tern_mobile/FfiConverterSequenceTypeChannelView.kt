/*
 * Reads and writes a list of ChannelView as an Int element count followed by the elements, each
 * handled by FfiConverterTypeChannelView. The allocationSize method gives the number of bytes that
 * write will put into the buffer.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterSequenceTypeChannelView: FfiConverterRustBuffer<List<ChannelView>> {
    override fun read(buf: ByteBuffer): List<ChannelView> {
        val len = buf.getInt()
        return List<ChannelView>(len) {
            FfiConverterTypeChannelView.read(buf)
        }
    }

    override fun allocationSize(value: List<ChannelView>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeChannelView.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<ChannelView>, buf: ByteBuffer) {
        // The count is written first so that read knows how many elements to decode after it.
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeChannelView.write(it, buf)
        }
    }
}
