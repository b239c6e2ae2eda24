/*
 * Serializes a List<BriefCardView> by writing the element count first, then passing each element
 * in order to the BriefCardView converter.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A list of BriefCardView: an Int count, then each item.
 */
public object FfiConverterSequenceTypeBriefCardView: FfiConverterRustBuffer<List<BriefCardView>> {
    override fun read(buf: ByteBuffer): List<BriefCardView> {
        val len = buf.getInt()
        // A negative count makes this List constructor throw instead of returning.
        return List<BriefCardView>(len) {
            FfiConverterTypeBriefCardView.read(buf)
        }
    }

    override fun allocationSize(value: List<BriefCardView>): ULong {
        // An empty list still costs these 4 bytes.
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeBriefCardView.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<BriefCardView>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeBriefCardView.write(it, buf)
        }
    }
}
