/*
 * Encodes a list of CallView as a 4-byte count followed by the bytes of each view from
 * FfiConverterTypeCallView. It decodes that layout back into a list in the same order.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterSequenceTypeCallView: FfiConverterRustBuffer<List<CallView>> {
    override fun read(buf: ByteBuffer): List<CallView> {
        val len = buf.getInt()
        return List<CallView>(len) {
            FfiConverterTypeCallView.read(buf)
        }
    }

    override fun allocationSize(value: List<CallView>): ULong {
        val sizeForLength = 4UL
        // This sums the sizes of the elements, so an empty list needs only the 4 bytes of the
        // count.
        val sizeForItems = value.map { FfiConverterTypeCallView.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<CallView>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeCallView.write(it, buf)
        }
    }
}
