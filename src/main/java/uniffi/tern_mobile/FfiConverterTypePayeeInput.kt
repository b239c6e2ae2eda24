/*
 * Carries a PayeeInput across the FFI as thirteen strings in a fixed sequence, from petname
 * through origin. Every field, aliases included, goes through FfiConverterString, so the encoded
 * record is just thirteen encoded strings back to back. read, allocationSize and write share that
 * sequence, and adding, removing or reordering a field has to be done in all three at once and
 * match the other side's layout.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

internal object FfiConverterTypePayeeInput : FfiConverterRustBuffer<PayeeInput> {
    override fun read(buf: ByteBuffer): PayeeInput {
        // Kotlin evaluates named arguments in the order they are written at the call site. So this
        // listing, not the constructor's parameter order, decides which bytes are read into which
        // field.
        return PayeeInput(
            petname = FfiConverterString.read(buf),
            aliases = FfiConverterString.read(buf),
            holderName = FfiConverterString.read(buf),
            currency = FfiConverterString.read(buf),
            country = FfiConverterString.read(buf),
            accountType = FfiConverterString.read(buf),
            iban = FfiConverterString.read(buf),
            sortCode = FfiConverterString.read(buf),
            accountNumber = FfiConverterString.read(buf),
            city = FfiConverterString.read(buf),
            addressLine = FfiConverterString.read(buf),
            postCode = FfiConverterString.read(buf),
            origin = FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: PayeeInput): ULong {
        return (FfiConverterString.allocationSize(value.petname)
                + FfiConverterString.allocationSize(value.aliases)
                + FfiConverterString.allocationSize(value.holderName)
                + FfiConverterString.allocationSize(value.currency)
                + FfiConverterString.allocationSize(value.country)
                + FfiConverterString.allocationSize(value.accountType)
                + FfiConverterString.allocationSize(value.iban)
                + FfiConverterString.allocationSize(value.sortCode)
                + FfiConverterString.allocationSize(value.accountNumber)
                + FfiConverterString.allocationSize(value.city)
                + FfiConverterString.allocationSize(value.addressLine)
                + FfiConverterString.allocationSize(value.postCode)
                + FfiConverterString.allocationSize(value.origin))
    }

    override fun write(
        value: PayeeInput,
        buf: ByteBuffer,
    ) {
        // This uses the same sequence as read. Swapping two lines here would still encode and
        // decode without any error, just into the wrong fields, because all thirteen share one
        // type.
        FfiConverterString.write(value.petname, buf)
        FfiConverterString.write(value.aliases, buf)
        FfiConverterString.write(value.holderName, buf)
        FfiConverterString.write(value.currency, buf)
        FfiConverterString.write(value.country, buf)
        FfiConverterString.write(value.accountType, buf)
        FfiConverterString.write(value.iban, buf)
        FfiConverterString.write(value.sortCode, buf)
        FfiConverterString.write(value.accountNumber, buf)
        FfiConverterString.write(value.city, buf)
        FfiConverterString.write(value.addressLine, buf)
        FfiConverterString.write(value.postCode, buf)
        FfiConverterString.write(value.origin, buf)
    }
}
