/*
 * Decodes and encodes a PayeeView made of ten strings, one string list, two Long millisecond
 * timestamps and two flags, fifteen fields in all. Unlike the single-string aliases of PayeeInput,
 * aliases here is a list, so it goes through FfiConverterSequenceString. read, allocationSize and
 * write traverse the fifteen fields in the same order, and each nested converter advances the
 * buffer position for the next one.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

internal object FfiConverterTypePayeeView : FfiConverterRustBuffer<PayeeView> {
    override fun read(buf: ByteBuffer): PayeeView {
        return PayeeView(
            payeeId = FfiConverterString.read(buf),
            petname = FfiConverterString.read(buf),
            aliases = FfiConverterSequenceString.read(buf),
            provider = FfiConverterString.read(buf),
            currency = FfiConverterString.read(buf),
            country = FfiConverterString.read(buf),
            maskedAccount = FfiConverterString.read(buf),
            holderName = FfiConverterString.read(buf),
            bankName = FfiConverterString.read(buf),
            nameCheck = FfiConverterString.read(buf),
            delivery = FfiConverterString.read(buf),
            createdAtMs = FfiConverterLong.read(buf),
            holdEndsMs = FfiConverterLong.read(buf),
            held = FfiConverterBoolean.read(buf),
            earlyReleaseAllowed = FfiConverterBoolean.read(buf),
        )
    }

    /**
     * Only the ten strings and the aliases list vary in size. The two Longs and two flags add a
     * fixed amount, so for two views the result differs only through their text and alias
     * contents.
     */
    override fun allocationSize(value: PayeeView): ULong {
        return (FfiConverterString.allocationSize(value.payeeId)
                + FfiConverterString.allocationSize(value.petname)
                + FfiConverterSequenceString.allocationSize(value.aliases)
                + FfiConverterString.allocationSize(value.provider)
                + FfiConverterString.allocationSize(value.currency)
                + FfiConverterString.allocationSize(value.country)
                + FfiConverterString.allocationSize(value.maskedAccount)
                + FfiConverterString.allocationSize(value.holderName)
                + FfiConverterString.allocationSize(value.bankName)
                + FfiConverterString.allocationSize(value.nameCheck)
                + FfiConverterString.allocationSize(value.delivery)
                + FfiConverterLong.allocationSize(value.createdAtMs)
                + FfiConverterLong.allocationSize(value.holdEndsMs)
                + FfiConverterBoolean.allocationSize(value.held)
                + FfiConverterBoolean.allocationSize(value.earlyReleaseAllowed))
    }

    override fun write(
        value: PayeeView,
        buf: ByteBuffer,
    ) {
        FfiConverterString.write(value.payeeId, buf)
        FfiConverterString.write(value.petname, buf)
        FfiConverterSequenceString.write(value.aliases, buf)
        FfiConverterString.write(value.provider, buf)
        FfiConverterString.write(value.currency, buf)
        FfiConverterString.write(value.country, buf)
        FfiConverterString.write(value.maskedAccount, buf)
        FfiConverterString.write(value.holderName, buf)
        FfiConverterString.write(value.bankName, buf)
        FfiConverterString.write(value.nameCheck, buf)
        FfiConverterString.write(value.delivery, buf)
        // The timestamps follow the block of strings and come before the flags. If either side
        // changed this order, the reader would interpret these bytes as a different type and
        // misalign every field after them.
        FfiConverterLong.write(value.createdAtMs, buf)
        FfiConverterLong.write(value.holdEndsMs, buf)
        FfiConverterBoolean.write(value.held, buf)
        FfiConverterBoolean.write(value.earlyReleaseAllowed, buf)
    }
}
