/*
 * Serializes an IdentityCard as two strings back to back, card first and fingerprint second.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Reads and writes a IdentityCard field by field, in declaration order.
 */
public object FfiConverterTypeIdentityCard: FfiConverterRustBuffer<IdentityCard> {
    override fun read(buf: ByteBuffer): IdentityCard {
        // Because both fields are strings, reading them in the wrong order would not fail; it
        // would silently swap card and fingerprint.
        return IdentityCard(
            `card` = FfiConverterString.read(buf),
            `fingerprint` = FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: IdentityCard) = (
        FfiConverterString.allocationSize(value.`card`) +
        FfiConverterString.allocationSize(value.`fingerprint`)
    )

    override fun write(value: IdentityCard, buf: ByteBuffer) {
        FfiConverterString.write(value.`card`, buf)
        FfiConverterString.write(value.`fingerprint`, buf)
    }
}
