/*
 * Converts lists of Suggestion to and from a buffer: a 4-byte count, then each element through
 * FfiConverterTypeSuggestion, read back in the same order that write emits them.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

object FfiConverterSequenceTypeSuggestion : FfiConverterRustBuffer<List<Suggestion>> {
    override fun read(buf: ByteBuffer): List<Suggestion> {
        return List<Suggestion>(buf.getInt()) {
            FfiConverterTypeSuggestion.read(buf)
        }
    }

    override fun allocationSize(value: List<Suggestion>): ULong {
        val sizeForLength = 4UL
        // An empty list sizes to 4 bytes, which is the count alone.
        val sizeForItems = value.map { FfiConverterTypeSuggestion.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<Suggestion>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeSuggestion.write(it, buf)
        }
    }
}
