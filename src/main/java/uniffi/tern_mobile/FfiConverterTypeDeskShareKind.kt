/*
 * Encodes a DeskShareKind as a 4-byte int of its declaration position plus one and reads it back
 * through values(). DeskShareSource embeds this tag between its id and name.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Sends a DeskShareKind as its 1-based position.
 */
public object FfiConverterTypeDeskShareKind: FfiConverterRustBuffer<DeskShareKind> {
    override fun read(buf: ByteBuffer) = try {
        DeskShareKind.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: DeskShareKind) = 4UL

    override fun write(value: DeskShareKind, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
