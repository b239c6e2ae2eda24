/*
 * Serializes OngoingCall across the FFI as spaceId, callId, a video flag, a list of participant
 * strings and a Long sinceMs, in that fixed order. read consumes the buffer from its current
 * position, and each nested converter advances that position for the next field.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

internal object FfiConverterTypeOngoingCall : FfiConverterRustBuffer<OngoingCall> {
    override fun read(buf: ByteBuffer): OngoingCall {
        return OngoingCall(
            spaceId = FfiConverterString.read(buf),
            callId = FfiConverterString.read(buf),
            video = FfiConverterBoolean.read(buf),
            participants = FfiConverterSequenceString.read(buf),
            sinceMs = FfiConverterLong.read(buf),
        )
    }

    /**
     * The total must equal the bytes that write emits, and the participants term varies with the
     * list's contents.
     */
    override fun allocationSize(value: OngoingCall): ULong {
        return (FfiConverterString.allocationSize(value.spaceId)
                + FfiConverterString.allocationSize(value.callId)
                + FfiConverterBoolean.allocationSize(value.video)
                + FfiConverterSequenceString.allocationSize(value.participants)
                + FfiConverterLong.allocationSize(value.sinceMs))
    }

    override fun write(
        value: OngoingCall,
        buf: ByteBuffer,
    ) {
        FfiConverterString.write(value.spaceId, buf)
        FfiConverterString.write(value.callId, buf)
        FfiConverterBoolean.write(value.video, buf)
        FfiConverterSequenceString.write(value.participants, buf)
        FfiConverterLong.write(value.sinceMs, buf)
    }
}
