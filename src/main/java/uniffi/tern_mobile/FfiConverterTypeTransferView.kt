/*
 * Serializes a TransferView, a nineteen-field record, to and from a ByteBuffer. read consumes the
 * fields strictly in sequence and passes them positionally to the constructor, allocationSize sums
 * the per-field sizes, and write emits the same sequence. All three must stay in lockstep, or
 * every later field is decoded from the wrong bytes. Besides strings and booleans, the record
 * mixes in a long atMs, a list of strings and a nested TransferObject, each delegated to its own
 * converter.
 */
package uniffi.tern_mobile

import androidx.compose.runtime.internal.StabilityInferred
import java.nio.ByteBuffer

@StabilityInferred(parameters = 1)
object FfiConverterTypeTransferView: FfiConverterRustBuffer<TransferView> {
    override fun read(buf: ByteBuffer): TransferView {
        // The three consecutive booleans after the status strings are finalState, canCancel and
        // canAdvance, and the one at the very end is sandbox; because they share a type, swapping
        // any of them would still decode without error but assign the wrong flags.
        return TransferView(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterTypeTransferObject.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    /**
     * This sum must cover exactly the fields that write emits below, one term per field, so that
     * the computed size matches what is actually written.
     */
    override fun allocationSize(value: TransferView) = (
            FfiConverterString.allocationSize(value.transferId) +
            FfiConverterString.allocationSize(value.receiptId) +
            FfiConverterLong.allocationSize(value.atMs) +
            FfiConverterString.allocationSize(value.payeePetname) +
            FfiConverterString.allocationSize(value.sendText) +
            FfiConverterString.allocationSize(value.receiveText) +
            FfiConverterString.allocationSize(value.status) +
            FfiConverterString.allocationSize(value.statusLabel) +
            FfiConverterBoolean.allocationSize(value.finalState) +
            FfiConverterBoolean.allocationSize(value.canCancel) +
            FfiConverterBoolean.allocationSize(value.canAdvance) +
            FfiConverterString.allocationSize(value.payUrl) +
            FfiConverterString.allocationSize(value.payNote) +
            FfiConverterString.allocationSize(value.driftNote) +
            FfiConverterSequenceString.allocationSize(value.history) +
            FfiConverterTypeTransferObject.allocationSize(value.`object`) +
            FfiConverterString.allocationSize(value.compensationLine) +
            FfiConverterString.allocationSize(value.moneySaved) +
            FfiConverterBoolean.allocationSize(value.sandbox)
    )

    override fun write(value: TransferView, buf: ByteBuffer) {
        FfiConverterString.write(value.transferId, buf)
        FfiConverterString.write(value.receiptId, buf)
        FfiConverterLong.write(value.atMs, buf)
        FfiConverterString.write(value.payeePetname, buf)
        FfiConverterString.write(value.sendText, buf)
        FfiConverterString.write(value.receiveText, buf)
        FfiConverterString.write(value.status, buf)
        FfiConverterString.write(value.statusLabel, buf)
        FfiConverterBoolean.write(value.finalState, buf)
        FfiConverterBoolean.write(value.canCancel, buf)
        FfiConverterBoolean.write(value.canAdvance, buf)
        FfiConverterString.write(value.payUrl, buf)
        FfiConverterString.write(value.payNote, buf)
        FfiConverterString.write(value.driftNote, buf)
        FfiConverterSequenceString.write(value.history, buf)
        // object is a Kotlin keyword, hence the backticks; the nested TransferObject is written
        // through its own converter between history and compensationLine, matching its slot in
        // read.
        FfiConverterTypeTransferObject.write(value.`object`, buf)
        FfiConverterString.write(value.compensationLine, buf)
        FfiConverterString.write(value.moneySaved, buf)
        FfiConverterBoolean.write(value.sandbox, buf)
    }
}
