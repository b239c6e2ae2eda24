/*
 * Encodes a voice room as id, name and then its occupant list, in the same order in read,
 * allocationSize and write.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Reads and writes a VoiceRoomView field by field, in declaration order.
 */
public object FfiConverterTypeVoiceRoomView: FfiConverterRustBuffer<VoiceRoomView> {
    override fun read(buf: ByteBuffer): VoiceRoomView {
        return VoiceRoomView(
            `id` = FfiConverterString.read(buf),
            `name` = FfiConverterString.read(buf),
            `occupants` = FfiConverterSequenceTypeOccupant.read(buf),
        )
    }

    /**
     * The occupants term grows with the list, and an empty list still goes through the sequence
     * converter.
     */
    override fun allocationSize(value: VoiceRoomView) = (
        FfiConverterString.allocationSize(value.`id`) +
        FfiConverterString.allocationSize(value.`name`) +
        FfiConverterSequenceTypeOccupant.allocationSize(value.`occupants`)
    )

    override fun write(value: VoiceRoomView, buf: ByteBuffer) {
        FfiConverterString.write(value.`id`, buf)
        FfiConverterString.write(value.`name`, buf)
        // Occupants come last, so read decodes the two strings before the list.
        FfiConverterSequenceTypeOccupant.write(value.`occupants`, buf)
    }
}
