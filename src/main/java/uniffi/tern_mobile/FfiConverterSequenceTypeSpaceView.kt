/*
 * Converts a List<SpaceView> to a count-prefixed sequence of space encodings and back, keeping
 * list order.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A list of SpaceView: an Int count, then each item.
 */
public object FfiConverterSequenceTypeSpaceView: FfiConverterRustBuffer<List<SpaceView>> {
    override fun read(buf: ByteBuffer): List<SpaceView> {
        val len = buf.getInt()
        // A negative count makes List throw; otherwise that many spaces are read in order.
        return List<SpaceView>(len) {
            FfiConverterTypeSpaceView.read(buf)
        }
    }

    override fun allocationSize(value: List<SpaceView>): ULong {
        val sizeForLength = 4UL
        // Two 40-byte spaces give 4 + 80 = 84.
        val sizeForItems = value.map { FfiConverterTypeSpaceView.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<SpaceView>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeSpaceView.write(it, buf)
        }
    }
}
