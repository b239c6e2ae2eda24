/*
 * Marshals a Participant through a RustBuffer as three strings, two flags, a nested PeerVideo
 * enum, then three more flags. The enum is handed to FfiConverterTypePeerVideo, which always adds
 * four bytes, so only the three strings make a Participant's encoded size vary. read,
 * allocationSize and write list the nine fields in one identical order that the byte layout
 * depends on.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

internal object FfiConverterTypeParticipant : FfiConverterRustBuffer<Participant> {
    override fun read(buf: ByteBuffer): Participant {
        return Participant(
            leg = FfiConverterString.read(buf),
            device = FfiConverterString.read(buf),
            name = FfiConverterString.read(buf),
            connected = FfiConverterBoolean.read(buf),
            inviting = FfiConverterBoolean.read(buf),
            video = FfiConverterTypePeerVideo.read(buf),
            speaking = FfiConverterBoolean.read(buf),
            micMuted = FfiConverterBoolean.read(buf),
            reconnecting = FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: Participant): ULong {
        return (FfiConverterString.allocationSize(value.leg)
                + FfiConverterString.allocationSize(value.device)
                + FfiConverterString.allocationSize(value.name)
                + FfiConverterBoolean.allocationSize(value.connected)
                + FfiConverterBoolean.allocationSize(value.inviting)
                + FfiConverterTypePeerVideo.allocationSize(value.video)
                + FfiConverterBoolean.allocationSize(value.speaking)
                + FfiConverterBoolean.allocationSize(value.micMuted)
                + FfiConverterBoolean.allocationSize(value.reconnecting))
    }

    override fun write(
        value: Participant,
        buf: ByteBuffer,
    ) {
        FfiConverterString.write(value.leg, buf)
        FfiConverterString.write(value.device, buf)
        FfiConverterString.write(value.name, buf)
        FfiConverterBoolean.write(value.connected, buf)
        FfiConverterBoolean.write(value.inviting, buf)
        // The video field sits between inviting and speaking in both read and write, so moving it
        // in only one method would shift every later field.
        FfiConverterTypePeerVideo.write(value.video, buf)
        FfiConverterBoolean.write(value.speaking, buf)
        FfiConverterBoolean.write(value.micMuted, buf)
        FfiConverterBoolean.write(value.reconnecting, buf)
    }
}
