/*
 * Converts TransferObject values to and from the flat byte layout carried in a RustBuffer across
 * the FFI boundary. read rebuilds a value by decoding 28 fields one after another from the
 * buffer's current position. allocationSize adds up the encoded size of those same 28 fields, and
 * write encodes them in the same sequence. All three lists have to stay in one order, which is
 * also the order of the constructor's parameters and of the native side's layout, because nothing
 * in the bytes names a field.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

public object FfiConverterTypeTransferObject: FfiConverterRustBuffer<TransferObject> {
    /**
     * Kotlin evaluates constructor arguments left to right, so each read call consumes the next
     * field's bytes and advances buf, and the positional arguments must line up with
     * TransferObject's constructor parameters. Swapping two adjacent String reads would silently
     * swap those two fields. Putting a Long read where a String is encoded would decode the wrong
     * bytes and shift every field after it.
     */
    override fun read(buf: ByteBuffer): TransferObject {
        return TransferObject(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterString.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    /**
     * Sums the encoded sizes of exactly the fields write emits, so a buffer sized from this total
     * can hold the whole record. A field added to write but not here would leave the buffer too
     * small for it.
     */
    override fun allocationSize(value: TransferObject): ULong  = (
            FfiConverterString.allocationSize(value.`provider`) +
            FfiConverterString.allocationSize(value.`providerName`) +
            FfiConverterString.allocationSize(value.`quoteId`) +
            FfiConverterString.allocationSize(value.`rate`) +
            FfiConverterString.allocationSize(value.`rateType`) +
            FfiConverterString.allocationSize(value.`payIn`) +
            FfiConverterString.allocationSize(value.`payOut`) +
            FfiConverterString.allocationSize(value.`amountKind`) +
            FfiConverterLong.allocationSize(value.`sendMinor`) +
            FfiConverterString.allocationSize(value.`sendCurrency`) +
            FfiConverterLong.allocationSize(value.`feeMinor`) +
            FfiConverterLong.allocationSize(value.`receiveMinor`) +
            FfiConverterString.allocationSize(value.`receiveCurrency`) +
            FfiConverterString.allocationSize(value.`deliveryEstimate`) +
            FfiConverterString.allocationSize(value.`payeeId`) +
            FfiConverterString.allocationSize(value.`payeePetname`) +
            FfiConverterString.allocationSize(value.`payeeMasked`) +
            FfiConverterString.allocationSize(value.`payeeBankName`) +
            FfiConverterString.allocationSize(value.`nameCheck`) +
            FfiConverterString.allocationSize(value.`origin`) +
            FfiConverterString.allocationSize(value.`reference`) +
            FfiConverterString.allocationSize(value.`comparisonDigest`) +
            FfiConverterString.allocationSize(value.`compensation`) +
            FfiConverterString.allocationSize(value.`disclosureDigest`) +
            FfiConverterString.allocationSize(value.`agentCode`) +
            FfiConverterLong.allocationSize(value.`quoteExpiresMs`) +
            FfiConverterLong.allocationSize(value.`builtAtMs`) +
            FfiConverterBoolean.allocationSize(value.`sandbox`)
    )

    /**
     * Emits fields in the exact order read expects: eight strings, then sendMinor, sendCurrency,
     * feeMinor and receiveMinor, then thirteen strings, then the two Long timestamps, and finally
     * the sandbox flag.
     */
    override fun write(value: TransferObject, buf: ByteBuffer) {
            FfiConverterString.write(value.`provider`, buf)
            FfiConverterString.write(value.`providerName`, buf)
            FfiConverterString.write(value.`quoteId`, buf)
            FfiConverterString.write(value.`rate`, buf)
            FfiConverterString.write(value.`rateType`, buf)
            FfiConverterString.write(value.`payIn`, buf)
            FfiConverterString.write(value.`payOut`, buf)
            FfiConverterString.write(value.`amountKind`, buf)
            FfiConverterLong.write(value.`sendMinor`, buf)
            FfiConverterString.write(value.`sendCurrency`, buf)
            FfiConverterLong.write(value.`feeMinor`, buf)
            FfiConverterLong.write(value.`receiveMinor`, buf)
            FfiConverterString.write(value.`receiveCurrency`, buf)
            FfiConverterString.write(value.`deliveryEstimate`, buf)
            FfiConverterString.write(value.`payeeId`, buf)
            FfiConverterString.write(value.`payeePetname`, buf)
            FfiConverterString.write(value.`payeeMasked`, buf)
            FfiConverterString.write(value.`payeeBankName`, buf)
            FfiConverterString.write(value.`nameCheck`, buf)
            FfiConverterString.write(value.`origin`, buf)
            FfiConverterString.write(value.`reference`, buf)
            FfiConverterString.write(value.`comparisonDigest`, buf)
            FfiConverterString.write(value.`compensation`, buf)
            FfiConverterString.write(value.`disclosureDigest`, buf)
            FfiConverterString.write(value.`agentCode`, buf)
            FfiConverterLong.write(value.`quoteExpiresMs`, buf)
            FfiConverterLong.write(value.`builtAtMs`, buf)
            // The only Boolean comes last, and read decodes it as the final constructor argument.
            // Moving it here without moving it there would misalign the tail of the record.
            FfiConverterBoolean.write(value.`sandbox`, buf)
    }
}
