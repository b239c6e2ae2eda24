/*
 * Reads and writes a List<OngoingCall> as its element count followed by each call, passed to the
 * OngoingCall converter.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A list of OngoingCall: an Int count, then each item.
 */
public object FfiConverterSequenceTypeOngoingCall: FfiConverterRustBuffer<List<OngoingCall>> {
    override fun read(buf: ByteBuffer): List<OngoingCall> {
        val len = buf.getInt()
        // A zero count returns an empty list, and a negative one makes List throw.
        return List<OngoingCall>(len) {
            FfiConverterTypeOngoingCall.read(buf)
        }
    }

    override fun allocationSize(value: List<OngoingCall>): ULong {
        val sizeForLength = 4UL
        // Two 16-byte calls give 4 + 32 = 36.
        val sizeForItems = value.map { FfiConverterTypeOngoingCall.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<OngoingCall>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeOngoingCall.write(it, buf)
        }
    }
}
