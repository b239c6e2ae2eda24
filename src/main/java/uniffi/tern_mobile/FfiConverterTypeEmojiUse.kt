/*
 * Serializes an EmojiUse as its emoji string followed by its unsigned count.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Reads and writes a EmojiUse field by field, in declaration order.
 */
public object FfiConverterTypeEmojiUse: FfiConverterRustBuffer<EmojiUse> {
    /**
     * Reading count before emoji, or writing the two in any other order, would misalign both
     * fields.
     */
    override fun read(buf: ByteBuffer): EmojiUse {
        return EmojiUse(
            `emoji` = FfiConverterString.read(buf),
            `count` = FfiConverterUInt.read(buf),
        )
    }

    override fun allocationSize(value: EmojiUse) = (
        FfiConverterString.allocationSize(value.`emoji`) +
        FfiConverterUInt.allocationSize(value.`count`)
    )

    /**
     * This must mirror read: emoji first, count second.
     */
    override fun write(value: EmojiUse, buf: ByteBuffer) {
        FfiConverterString.write(value.`emoji`, buf)
        FfiConverterUInt.write(value.`count`, buf)
    }
}
