/*
 * Converts TransferAvailability records to and from the byte buffer used to pass them across the
 * FFI boundary as a RustBuffer. read rebuilds a record by decoding eleven fields in a fixed
 * sequence, and write encodes the same fields in that same sequence. allocationSize adds up each
 * field's encoded size so the caller can reserve the buffer before writing. The three methods
 * share no state and agree only through field order, which must also match the layout used on the
 * other side.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

public object FfiConverterTypeTransferAvailability: FfiConverterRustBuffer<TransferAvailability> {
    /**
     * Arguments are positional, so the constructor's parameter order must equal the order write
     * emits. Swapping two adjacent Boolean or String reads would still decode without error but
     * would put values in the wrong fields.
     */
    override fun read(buf: ByteBuffer): TransferAvailability {
        return TransferAvailability(
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: TransferAvailability) = (
            FfiConverterBoolean.allocationSize(value.compiled) +
            FfiConverterBoolean.allocationSize(value.available) +
            FfiConverterBoolean.allocationSize(value.sandbox) +
            FfiConverterString.allocationSize(value.reason) +
            FfiConverterString.allocationSize(value.provider) +
            FfiConverterString.allocationSize(value.fundingCurrency) +
            FfiConverterBoolean.allocationSize(value.confirmKeyRegistered) +
            FfiConverterString.allocationSize(value.confirmLabel) +
            FfiConverterBoolean.allocationSize(value.custodyUnlocked) +
            FfiConverterBoolean.allocationSize(value.tokenPresent) +
            FfiConverterString.allocationSize(value.banner)
    )

    override fun write(value: TransferAvailability, buf: ByteBuffer) {
            FfiConverterBoolean.write(value.compiled, buf)
            FfiConverterBoolean.write(value.available, buf)
            FfiConverterBoolean.write(value.sandbox, buf)
            FfiConverterString.write(value.reason, buf)
            FfiConverterString.write(value.provider, buf)
            FfiConverterString.write(value.fundingCurrency, buf)
            FfiConverterBoolean.write(value.confirmKeyRegistered, buf)
            FfiConverterString.write(value.confirmLabel, buf)
            FfiConverterBoolean.write(value.custodyUnlocked, buf)
            FfiConverterBoolean.write(value.tokenPresent, buf)
            FfiConverterString.write(value.banner, buf)
    }
}
