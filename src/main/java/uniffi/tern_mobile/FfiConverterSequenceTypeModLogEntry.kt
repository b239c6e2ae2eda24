/*
 * Moves a List<ModLogEntry> across the boundary as an Int count followed by each entry's encoding,
 * keeping list order.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A list of ModLogEntry: an Int count, then each item.
 */
public object FfiConverterSequenceTypeModLogEntry: FfiConverterRustBuffer<List<ModLogEntry>> {
    override fun read(buf: ByteBuffer): List<ModLogEntry> {
        val len = buf.getInt()
        // A negative count makes List throw; otherwise exactly that many entries are consumed.
        return List<ModLogEntry>(len) {
            FfiConverterTypeModLogEntry.read(buf)
        }
    }

    override fun allocationSize(value: List<ModLogEntry>): ULong {
        val sizeForLength = 4UL
        // One 15-byte entry gives 4 + 15 = 19.
        val sizeForItems = value.map { FfiConverterTypeModLogEntry.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<ModLogEntry>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeModLogEntry.write(it, buf)
        }
    }
}
