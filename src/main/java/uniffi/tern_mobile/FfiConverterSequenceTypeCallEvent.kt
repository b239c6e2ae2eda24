/*
 * Serializes a list of CallEvent as an Int count and then each item, written through
 * FfiConverterTypeCallEvent. The read method expects the same count and item order that write
 * produced.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterSequenceTypeCallEvent: FfiConverterRustBuffer<List<CallEvent>> {
    override fun read(buf: ByteBuffer): List<CallEvent> {
        val len = buf.getInt()
        // A negative count makes the List constructor throw IllegalArgumentException, and a count
        // of zero yields an empty list.
        return List<CallEvent>(len) {
            FfiConverterTypeCallEvent.read(buf)
        }
    }

    override fun allocationSize(value: List<CallEvent>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeCallEvent.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<CallEvent>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeCallEvent.write(it, buf)
        }
    }
}
