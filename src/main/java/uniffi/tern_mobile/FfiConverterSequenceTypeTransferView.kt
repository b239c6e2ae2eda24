/*
 * Reads and writes List<TransferView> as an Int count plus each view encoded by
 * FfiConverterTypeTransferView, keeping list order in both directions.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

object FfiConverterSequenceTypeTransferView : FfiConverterRustBuffer<List<TransferView>> {
    override fun read(buf: ByteBuffer): List<TransferView> {
        return List<TransferView>(buf.getInt()) {
            FfiConverterTypeTransferView.read(buf)
        }
    }

    override fun allocationSize(value: List<TransferView>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeTransferView.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    /**
     * The buffer needs room for allocationSize(value) bytes, since each element is appended right
     * after the count.
     */
    override fun write(value: List<TransferView>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeTransferView.write(it, buf)
        }
    }
}
