/*
 * Converts a PollTile to and from the cross-boundary byte buffer as three strings, an unsigned int
 * vote count, a string and a long, in one order that read, allocationSize and write all keep.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

public object FfiConverterTypePollTile: FfiConverterRustBuffer<PollTile> {
    override fun read(buf: ByteBuffer): PollTile {
        // The four string fields are read by position, so the constructor's parameter order
        // decides which value becomes messageId, channelId, question or leader; a mismatch
        // compiles but silently swaps them.
        return PollTile(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterString.read(buf),
            FfiConverterLong.read(buf),
        )
    }

    override fun allocationSize(value: PollTile) = (
            FfiConverterString.allocationSize(value.`messageId`) +
            FfiConverterString.allocationSize(value.`channelId`) +
            FfiConverterString.allocationSize(value.`question`) +
            FfiConverterUInt.allocationSize(value.`totalVotes`) +
            FfiConverterString.allocationSize(value.`leader`) +
            FfiConverterLong.allocationSize(value.`sentAt`)
    )

    override fun write(value: PollTile, buf: ByteBuffer) {
        FfiConverterString.write(value.`messageId`, buf)
        FfiConverterString.write(value.`channelId`, buf)
        FfiConverterString.write(value.`question`, buf)
        FfiConverterUInt.write(value.`totalVotes`, buf)
        FfiConverterString.write(value.`leader`, buf)
        FfiConverterLong.write(value.`sentAt`, buf)
    }
}
