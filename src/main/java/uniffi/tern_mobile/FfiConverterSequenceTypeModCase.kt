/*
 * Handles a List<ModCase> as a length-prefixed sequence, writing value.size and then every case
 * through the ModCase converter.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A list of ModCase: an Int count, then each item.
 */
public object FfiConverterSequenceTypeModCase: FfiConverterRustBuffer<List<ModCase>> {
    override fun read(buf: ByteBuffer): List<ModCase> {
        val len = buf.getInt()
        // Cases are read in index order, the same order in which write emitted them.
        return List<ModCase>(len) {
            FfiConverterTypeModCase.read(buf)
        }
    }

    override fun allocationSize(value: List<ModCase>): ULong {
        val sizeForLength = 4UL
        // An empty list takes 4 bytes.
        val sizeForItems = value.map { FfiConverterTypeModCase.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<ModCase>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeModCase.write(it, buf)
        }
    }
}
