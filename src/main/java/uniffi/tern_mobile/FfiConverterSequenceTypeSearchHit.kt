/*
 * Moves a List<SearchHit> across the boundary as the count and then the hits, each hit encoded by
 * FfiConverterTypeSearchHit.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A list of SearchHit: an Int count, then each item.
 */
public object FfiConverterSequenceTypeSearchHit: FfiConverterRustBuffer<List<SearchHit>> {
    override fun read(buf: ByteBuffer): List<SearchHit> {
        val len = buf.getInt()
        // Hits are read in index order, matching the order in which write emitted them.
        return List<SearchHit>(len) {
            FfiConverterTypeSearchHit.read(buf)
        }
    }

    override fun allocationSize(value: List<SearchHit>): ULong {
        val sizeForLength = 4UL
        // Three 5-byte hits give 4 + 15 = 19.
        val sizeForItems = value.map { FfiConverterTypeSearchHit.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<SearchHit>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeSearchHit.write(it, buf)
        }
    }
}
