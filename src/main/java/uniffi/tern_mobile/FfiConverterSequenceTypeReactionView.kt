/*
 * Carries a List<ReactionView> through a buffer, with the count first and then every reaction
 * through FfiConverterTypeReactionView.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * A list of ReactionView: an Int count, then each item.
 */
public object FfiConverterSequenceTypeReactionView: FfiConverterRustBuffer<List<ReactionView>> {
    override fun read(buf: ByteBuffer): List<ReactionView> {
        val len = buf.getInt()
        // Reactions are built for indices 0 upward, and a negative count makes List throw.
        return List<ReactionView>(len) {
            FfiConverterTypeReactionView.read(buf)
        }
    }

    override fun allocationSize(value: List<ReactionView>): ULong {
        val sizeForLength = 4UL
        // Two 10-byte reactions give 4 + 20 = 24.
        val sizeForItems = value.map { FfiConverterTypeReactionView.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<ReactionView>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeReactionView.write(it, buf)
        }
    }
}
