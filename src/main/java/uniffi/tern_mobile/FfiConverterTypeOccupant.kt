/*
 * Converts an Occupant to and from RustBuffer bytes as two strings followed by one boolean. read,
 * allocationSize and write all walk device, name and isMe in the same order, so a field change has
 * to be made in all three together.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

internal object FfiConverterTypeOccupant : FfiConverterRustBuffer<Occupant> {
    override fun read(buf: ByteBuffer): Occupant {
        return Occupant(
            device = FfiConverterString.read(buf),
            name = FfiConverterString.read(buf),
            isMe = FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: Occupant): ULong {
        return (FfiConverterString.allocationSize(value.device)
                + FfiConverterString.allocationSize(value.name)
                + FfiConverterBoolean.allocationSize(value.isMe))
    }

    override fun write(
        value: Occupant,
        buf: ByteBuffer,
    ) {
        FfiConverterString.write(value.device, buf)
        FfiConverterString.write(value.name, buf)
        FfiConverterBoolean.write(value.isMe, buf)
    }
}
