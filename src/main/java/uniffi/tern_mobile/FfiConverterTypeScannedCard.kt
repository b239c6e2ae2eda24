/*
 * Encodes a pasted card as its CardKind followed by two strings, name then fingerprint. read,
 * allocationSize and write walk these three in one order so that positions line up.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Reads and writes a ScannedCard field by field, in declaration order.
 */
public object FfiConverterTypeScannedCard: FfiConverterRustBuffer<ScannedCard> {
    override fun read(buf: ByteBuffer): ScannedCard {
        return ScannedCard(
            `kind` = FfiConverterTypeCardKind.read(buf),
            `name` = FfiConverterString.read(buf),
            `fingerprint` = FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: ScannedCard) = (
        FfiConverterTypeCardKind.allocationSize(value.`kind`) +
        FfiConverterString.allocationSize(value.`name`) +
        FfiConverterString.allocationSize(value.`fingerprint`)
    )

    override fun write(value: ScannedCard, buf: ByteBuffer) {
        // kind goes first because read decodes it before the strings; moving it would shift every
        // later field.
        FfiConverterTypeCardKind.write(value.`kind`, buf)
        FfiConverterString.write(value.`name`, buf)
        FfiConverterString.write(value.`fingerprint`, buf)
    }
}
