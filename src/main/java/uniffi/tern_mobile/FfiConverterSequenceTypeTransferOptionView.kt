/*
 * Serializes List<TransferOptionView>: write puts the count and then each option, read rebuilds
 * the list from that count, and allocationSize predicts how many bytes write will use.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

object FfiConverterSequenceTypeTransferOptionView : FfiConverterRustBuffer<List<TransferOptionView>> {
    /**
     * The count read first sets how many element reads follow.
     */
    override fun read(buf: ByteBuffer): List<TransferOptionView> {
        return List<TransferOptionView>(buf.getInt()) {
            FfiConverterTypeTransferOptionView.read(buf)
        }
    }

    override fun allocationSize(value: List<TransferOptionView>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeTransferOptionView.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    /**
     * Writing the size before the elements matches the layout that read expects.
     */
    override fun write(value: List<TransferOptionView>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeTransferOptionView.write(it, buf)
        }
    }
}
