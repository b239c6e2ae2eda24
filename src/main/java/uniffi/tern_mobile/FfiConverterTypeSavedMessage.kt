/*
 * Encodes a saved message as seven strings and a trailing Long timestamp, laid end to end with no
 * names or tags between them. read recovers each field purely by its position. allocationSize sums
 * every field's size so a buffer can be sized before write fills it, and write emits the fields in
 * read's order. Any added, removed or reordered field must change in all three methods alike.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Reads and writes a SavedMessage field by field, in declaration order.
 */
public object FfiConverterTypeSavedMessage: FfiConverterRustBuffer<SavedMessage> {
    override fun read(buf: ByteBuffer): SavedMessage {
        return SavedMessage(
            `spaceId` = FfiConverterString.read(buf),
            `spaceName` = FfiConverterString.read(buf),
            `channelId` = FfiConverterString.read(buf),
            `channelName` = FfiConverterString.read(buf),
            `messageId` = FfiConverterString.read(buf),
            `author` = FfiConverterString.read(buf),
            `body` = FfiConverterString.read(buf),
            `sentAt` = FfiConverterLong.read(buf),
        )
    }

    /**
     * The total grows with the length of each of the seven strings.
     */
    override fun allocationSize(value: SavedMessage) = (
        FfiConverterString.allocationSize(value.`spaceId`) +
        FfiConverterString.allocationSize(value.`spaceName`) +
        FfiConverterString.allocationSize(value.`channelId`) +
        FfiConverterString.allocationSize(value.`channelName`) +
        FfiConverterString.allocationSize(value.`messageId`) +
        FfiConverterString.allocationSize(value.`author`) +
        FfiConverterString.allocationSize(value.`body`) +
        FfiConverterLong.allocationSize(value.`sentAt`)
    )

    /**
     * A field written out of order here would be read back into the wrong property, since nothing
     * in the bytes labels it.
     */
    override fun write(value: SavedMessage, buf: ByteBuffer) {
        FfiConverterString.write(value.`spaceId`, buf)
        FfiConverterString.write(value.`spaceName`, buf)
        FfiConverterString.write(value.`channelId`, buf)
        FfiConverterString.write(value.`channelName`, buf)
        FfiConverterString.write(value.`messageId`, buf)
        FfiConverterString.write(value.`author`, buf)
        FfiConverterString.write(value.`body`, buf)
        // sentAt is written last, matching its last place in read.
        FfiConverterLong.write(value.`sentAt`, buf)
    }
}
