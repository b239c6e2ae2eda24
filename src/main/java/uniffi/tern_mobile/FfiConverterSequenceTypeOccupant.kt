/*
 * Encodes a List<Occupant> as a count and then the occupants in order, each through
 * FfiConverterTypeOccupant.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A list of Occupant: an Int count, then each item.
 */
public object FfiConverterSequenceTypeOccupant: FfiConverterRustBuffer<List<Occupant>> {
    override fun read(buf: ByteBuffer): List<Occupant> {
        val len = buf.getInt()
        // Read order follows index order, so it must mirror the forEach in write.
        return List<Occupant>(len) {
            FfiConverterTypeOccupant.read(buf)
        }
    }

    override fun allocationSize(value: List<Occupant>): ULong {
        val sizeForLength = 4UL
        // Three 8-byte occupants give 4 + 24 = 28.
        val sizeForItems = value.map { FfiConverterTypeOccupant.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<Occupant>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeOccupant.write(it, buf)
        }
    }
}
