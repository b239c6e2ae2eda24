/*
 * Serializes a List<Participant> with an Int count prefix and each participant after it, in list
 * order.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A list of Participant: an Int count, then each item.
 */
public object FfiConverterSequenceTypeParticipant: FfiConverterRustBuffer<List<Participant>> {
    override fun read(buf: ByteBuffer): List<Participant> {
        val len = buf.getInt()
        // Each read consumes one participant's bytes, so the index order here must match write.
        return List<Participant>(len) {
            FfiConverterTypeParticipant.read(buf)
        }
    }

    override fun allocationSize(value: List<Participant>): ULong {
        val sizeForLength = 4UL
        // An empty list takes just the 4 count bytes.
        val sizeForItems = value.map { FfiConverterTypeParticipant.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<Participant>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeParticipant.write(it, buf)
        }
    }
}
