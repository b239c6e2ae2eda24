/*
 * Encodes an AiTier as a 4-byte Int equal to its ordinal plus one, and decodes it by subtracting
 * one before indexing values().
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

object FfiConverterTypeAiTier : FfiConverterRustBuffer<AiTier> {
    override fun read(buf: ByteBuffer) = try {
        // A stored 0 gives index -1, and any number above the variant count also falls out of
        // range; both are rethrown as RuntimeException.
        AiTier.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    /**
     * Fixed at 4 because write always puts exactly one Int.
     */
    override fun allocationSize(value: AiTier) = 4UL

    override fun write(value: AiTier, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
