/*
 * Reads and writes a List<StatusView> as an Int count followed by each status in list order.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A list of StatusView: an Int count, then each item.
 */
public object FfiConverterSequenceTypeStatusView: FfiConverterRustBuffer<List<StatusView>> {
    override fun read(buf: ByteBuffer): List<StatusView> {
        val len = buf.getInt()
        // Each call consumes one status, so the index order must match the forEach in write.
        return List<StatusView>(len) {
            FfiConverterTypeStatusView.read(buf)
        }
    }

    override fun allocationSize(value: List<StatusView>): ULong {
        val sizeForLength = 4UL
        // An empty list takes 4 bytes.
        val sizeForItems = value.map { FfiConverterTypeStatusView.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<StatusView>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeStatusView.write(it, buf)
        }
    }
}
