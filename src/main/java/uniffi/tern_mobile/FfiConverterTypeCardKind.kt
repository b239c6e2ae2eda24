/*
 * Converts a CardKind to a 4-byte int of its ordinal plus one and back, so the first constant is 1
 * and an incoming 0 or out-of-range int throws.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Sends a CardKind as its 1-based position.
 */
public object FfiConverterTypeCardKind: FfiConverterRustBuffer<CardKind> {
    override fun read(buf: ByteBuffer) = try {
        CardKind.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: CardKind) = 4UL

    override fun write(value: CardKind, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
