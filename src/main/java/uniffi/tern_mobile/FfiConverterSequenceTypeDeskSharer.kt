/*
 * Carries a List<DeskSharer> across the boundary: write emits value.size as an Int and then each
 * sharer, and read reverses that.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A list of DeskSharer: an Int count, then each item.
 */
public object FfiConverterSequenceTypeDeskSharer: FfiConverterRustBuffer<List<DeskSharer>> {
    override fun read(buf: ByteBuffer): List<DeskSharer> {
        val len = buf.getInt()
        // Indices are filled in order, so each read starts where the previous sharer ended.
        return List<DeskSharer>(len) {
            FfiConverterTypeDeskSharer.read(buf)
        }
    }

    override fun allocationSize(value: List<DeskSharer>): ULong {
        val sizeForLength = 4UL
        // One 10-byte sharer gives 14.
        val sizeForItems = value.map { FfiConverterTypeDeskSharer.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<DeskSharer>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeDeskSharer.write(it, buf)
        }
    }
}
