/*
 * Converts a PurchaseAvailability to and from the cross-boundary byte buffer as two booleans, four
 * strings, three longs and a trailing string. read, allocationSize and write use the same
 * ten-field order, and it must match the layout on the other side, because nothing in the bytes
 * names a field.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

public object FfiConverterTypePurchaseAvailability: FfiConverterRustBuffer<PurchaseAvailability> {
    override fun read(buf: ByteBuffer): PurchaseAvailability {
        // Every field here is non-optional, so reason, partner, credentialHint, currency and
        // partnerKillSwitch always arrive as strings, possibly empty, never null.
        return PurchaseAvailability(
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterString.read(buf),
        )
    }

    /**
     * The three longs each add a fixed width, while the share of the five strings grows with their
     * text, so the total differs from one value to the next.
     */
    override fun allocationSize(value: PurchaseAvailability) = (
            FfiConverterBoolean.allocationSize(value.`available`) +
            FfiConverterBoolean.allocationSize(value.`sandbox`) +
            FfiConverterString.allocationSize(value.`reason`) +
            FfiConverterString.allocationSize(value.`partner`) +
            FfiConverterString.allocationSize(value.`credentialHint`) +
            FfiConverterString.allocationSize(value.`currency`) +
            FfiConverterLong.allocationSize(value.`ceilingMinor`) +
            FfiConverterLong.allocationSize(value.`remainingMinor`) +
            FfiConverterLong.allocationSize(value.`expiresMs`) +
            FfiConverterString.allocationSize(value.`partnerKillSwitch`)
    )

    override fun write(value: PurchaseAvailability, buf: ByteBuffer) {
        FfiConverterBoolean.write(value.`available`, buf)
        FfiConverterBoolean.write(value.`sandbox`, buf)
        FfiConverterString.write(value.`reason`, buf)
        FfiConverterString.write(value.`partner`, buf)
        FfiConverterString.write(value.`credentialHint`, buf)
        FfiConverterString.write(value.`currency`, buf)
        FfiConverterLong.write(value.`ceilingMinor`, buf)
        FfiConverterLong.write(value.`remainingMinor`, buf)
        FfiConverterLong.write(value.`expiresMs`, buf)
        FfiConverterString.write(value.`partnerKillSwitch`, buf)
    }
}
