/*
 * Converts TransferIntentView records, which carry fifteen fields, to and from the buffer format
 * used across the FFI boundary. read calls the field converters in declaration order and passes
 * the results positionally to the constructor, and write emits the same fields in the same order.
 * allocationSize sums their encoded sizes so a buffer of the right length can be prepared before
 * write runs. Because the format carries no field names, this order is the whole contract with the
 * other side.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

public object FfiConverterTypeTransferIntentView: FfiConverterRustBuffer<TransferIntentView> {
    /**
     * Two Booleans come first, followed by twelve strings and one string list. payeeCandidates is
     * the only list and sits seventh, so any field inserted before it shifts every later read.
     */
    override fun read(buf: ByteBuffer): TransferIntentView {
        return TransferIntentView(
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    /**
     * Every field contributes, including the list. Leaving one out would make the reserved size
     * smaller than what write actually produces.
     */
    override fun allocationSize(value: TransferIntentView) = (
            FfiConverterBoolean.allocationSize(value.understood) +
            FfiConverterBoolean.allocationSize(value.refused) +
            FfiConverterString.allocationSize(value.rule) +
            FfiConverterString.allocationSize(value.reason) +
            FfiConverterString.allocationSize(value.payeeId) +
            FfiConverterString.allocationSize(value.payeePetname) +
            FfiConverterSequenceString.allocationSize(value.payeeCandidates) +
            FfiConverterString.allocationSize(value.amountText) +
            FfiConverterString.allocationSize(value.amountCurrency) +
            FfiConverterString.allocationSize(value.currencyNote) +
            FfiConverterString.allocationSize(value.amountKind) +
            FfiConverterString.allocationSize(value.destCurrency) +
            FfiConverterString.allocationSize(value.delivery) +
            FfiConverterString.allocationSize(value.origin) +
            FfiConverterString.allocationSize(value.warning)
    )

    override fun write(value: TransferIntentView, buf: ByteBuffer) {
            FfiConverterBoolean.write(value.understood, buf)
            FfiConverterBoolean.write(value.refused, buf)
            FfiConverterString.write(value.rule, buf)
            FfiConverterString.write(value.reason, buf)
            FfiConverterString.write(value.payeeId, buf)
            FfiConverterString.write(value.payeePetname, buf)
            FfiConverterSequenceString.write(value.payeeCandidates, buf)
            FfiConverterString.write(value.amountText, buf)
            FfiConverterString.write(value.amountCurrency, buf)
            FfiConverterString.write(value.currencyNote, buf)
            FfiConverterString.write(value.amountKind, buf)
            FfiConverterString.write(value.destCurrency, buf)
            FfiConverterString.write(value.delivery, buf)
            FfiConverterString.write(value.origin, buf)
            FfiConverterString.write(value.warning, buf)
    }
}
