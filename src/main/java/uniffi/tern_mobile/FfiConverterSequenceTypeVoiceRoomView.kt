/*
 * Moves List<VoiceRoomView> across a byte buffer as a 4-byte count followed by each room in order,
 * with allocationSize giving the total size beforehand.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

object FfiConverterSequenceTypeVoiceRoomView : FfiConverterRustBuffer<List<VoiceRoomView>> {
    override fun read(buf: ByteBuffer): List<VoiceRoomView> {
        // Elements are decoded one after another from the buffer's current position, so the i-th
        // read yields the i-th room written.
        return List<VoiceRoomView>(buf.getInt()) {
            FfiConverterTypeVoiceRoomView.read(buf)
        }
    }

    override fun allocationSize(value: List<VoiceRoomView>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeVoiceRoomView.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<VoiceRoomView>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeVoiceRoomView.write(it, buf)
        }
    }
}
