/*
 * Encodes a room's home view as an optional poll tile, a list of channel views and a UInt photo
 * count. read, allocationSize and write lay these out end to end in that same order.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Reads and writes a SpaceHome field by field, in declaration order.
 */
public object FfiConverterTypeSpaceHome: FfiConverterRustBuffer<SpaceHome> {
    override fun read(buf: ByteBuffer): SpaceHome {
        return SpaceHome(
            `latestPoll` = FfiConverterOptionalTypePollTile.read(buf),
            `channels` = FfiConverterSequenceTypeChannelView.read(buf),
            `photoCount` = FfiConverterUInt.read(buf),
        )
    }

    /**
     * Only photoCount has a fixed size of 4 bytes; the size of the optional and the list depends
     * on their contents.
     */
    override fun allocationSize(value: SpaceHome) = (
        FfiConverterOptionalTypePollTile.allocationSize(value.`latestPoll`) +
        FfiConverterSequenceTypeChannelView.allocationSize(value.`channels`) +
        FfiConverterUInt.allocationSize(value.`photoCount`)
    )

    /**
     * The order must match read: tile, then channels, then count.
     */
    override fun write(value: SpaceHome, buf: ByteBuffer) {
        FfiConverterOptionalTypePollTile.write(value.`latestPoll`, buf)
        FfiConverterSequenceTypeChannelView.write(value.`channels`, buf)
        FfiConverterUInt.write(value.`photoCount`, buf)
    }
}
