/*
 * Moves TransferComparisonView records across the FFI boundary. read decodes five fields in order,
 * write encodes them in the same order, and allocationSize totals their encoded sizes before
 * writing.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

public object FfiConverterTypeTransferComparisonView: FfiConverterRustBuffer<TransferComparisonView> {
    /**
     * Each list field, the options list of TransferOptionView entries and the two string lists, is
     * delegated to its own sequence converter. The nested views are therefore fully consumed from
     * the buffer before the string field that follows is read.
     */
    override fun read(buf: ByteBuffer): TransferComparisonView {
        return TransferComparisonView(
            FfiConverterSequenceTypeTransferOptionView.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterSequenceString.read(buf),
        )
    }

    override fun allocationSize(value: TransferComparisonView) = (
            FfiConverterSequenceTypeTransferOptionView.allocationSize(value.options) +
            FfiConverterSequenceString.allocationSize(value.excluded) +
            FfiConverterString.allocationSize(value.note) +
            FfiConverterString.allocationSize(value.banner) +
            FfiConverterSequenceString.allocationSize(value.handoffs)
    )

    override fun write(value: TransferComparisonView, buf: ByteBuffer) {
            FfiConverterSequenceTypeTransferOptionView.write(value.options, buf)
            FfiConverterSequenceString.write(value.excluded, buf)
            FfiConverterString.write(value.note, buf)
            FfiConverterString.write(value.banner, buf)
            FfiConverterSequenceString.write(value.handoffs, buf)
    }
}
