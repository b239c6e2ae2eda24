/*
 * Encodes each CallNotice constant as one 4-byte int equal to its declaration position plus one,
 * and decodes it back, so reordering the constants changes every value on the wire.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Sends a CallNotice as its 1-based position.
 */
public object FfiConverterTypeCallNotice: FfiConverterRustBuffer<CallNotice> {
    override fun read(buf: ByteBuffer) = try {
        CallNotice.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: CallNotice) = 4UL

    override fun write(value: CallNotice, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
