/*
 * Encodes and decodes a TransferRequestInput as a flat run of ten fields in a ByteBuffer: nine
 * strings and one boolean, in a fixed order. read rebuilds the object by consuming the fields one
 * after another. allocationSize adds up each field's encoded size so the buffer can be sized
 * before writing, and write appends the fields in that same order. All three methods must list the
 * fields identically, because nothing in the buffer marks where one field ends beyond each
 * converter's own encoding.
 */
package uniffi.tern_mobile

import androidx.compose.runtime.internal.StabilityInferred
import java.nio.ByteBuffer

@StabilityInferred(parameters = 1)
object FfiConverterTypeTransferRequestInput: FfiConverterRustBuffer<TransferRequestInput> {
    override fun read(buf: ByteBuffer): TransferRequestInput {
        // Arguments are positional, so their order must match the constructor's parameters; the
        // lone boolean sits third to line up with amountTyped, which write also emits third.
        return TransferRequestInput(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: TransferRequestInput) = (
            FfiConverterString.allocationSize(value.personWords) +
            FfiConverterString.allocationSize(value.amountText) +
            FfiConverterBoolean.allocationSize(value.amountTyped) +
            FfiConverterString.allocationSize(value.amountCurrency) +
            FfiConverterString.allocationSize(value.amountKind) +
            FfiConverterString.allocationSize(value.payeeId) +
            FfiConverterString.allocationSize(value.delivery) +
            FfiConverterString.allocationSize(value.origin) +
            FfiConverterString.allocationSize(value.payIn) +
            FfiConverterString.allocationSize(value.reference)
    )

    override fun write(value: TransferRequestInput, buf: ByteBuffer) {
        FfiConverterString.write(value.personWords, buf)
        FfiConverterString.write(value.amountText, buf)
        FfiConverterBoolean.write(value.amountTyped, buf)
        FfiConverterString.write(value.amountCurrency, buf)
        FfiConverterString.write(value.amountKind, buf)
        FfiConverterString.write(value.payeeId, buf)
        FfiConverterString.write(value.delivery, buf)
        FfiConverterString.write(value.origin, buf)
        FfiConverterString.write(value.payIn, buf)
        FfiConverterString.write(value.reference, buf)
    }
}
