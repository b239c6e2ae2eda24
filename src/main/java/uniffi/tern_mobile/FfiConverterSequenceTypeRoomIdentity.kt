/*
 * Encodes a List<RoomIdentity> as an Int count followed by each identity, and reads the same
 * layout back.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A list of RoomIdentity: an Int count, then each item.
 */
public object FfiConverterSequenceTypeRoomIdentity: FfiConverterRustBuffer<List<RoomIdentity>> {
    override fun read(buf: ByteBuffer): List<RoomIdentity> {
        val len = buf.getInt()
        // The lambda runs in ascending index order and consumes one identity per call.
        return List<RoomIdentity>(len) {
            FfiConverterTypeRoomIdentity.read(buf)
        }
    }

    override fun allocationSize(value: List<RoomIdentity>): ULong {
        val sizeForLength = 4UL
        // One 24-byte identity gives 4 + 24 = 28.
        val sizeForItems = value.map { FfiConverterTypeRoomIdentity.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<RoomIdentity>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeRoomIdentity.write(it, buf)
        }
    }
}
