/*
 * Converts a list of ChoiceView to a buffer layout of a 4-byte count followed by the elements in
 * order, each encoded by FfiConverterTypeChoiceView. It reads the same layout back into a list.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterSequenceTypeChoiceView: FfiConverterRustBuffer<List<ChoiceView>> {
    override fun read(buf: ByteBuffer): List<ChoiceView> {
        val len = buf.getInt()
        // Each call consumes the bytes of one element from buf, so the elements come back in the
        // order they were written.
        return List<ChoiceView>(len) {
            FfiConverterTypeChoiceView.read(buf)
        }
    }

    override fun allocationSize(value: List<ChoiceView>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeChoiceView.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<ChoiceView>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeChoiceView.write(it, buf)
        }
    }
}
