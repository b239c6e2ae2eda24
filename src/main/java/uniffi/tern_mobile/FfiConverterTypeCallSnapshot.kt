/*
 * Serializes a CallSnapshot as its 31 fields laid end to end, with no tags or separators between
 * them. Each field is handed to the converter for its type, including nested converters for the
 * enums, PeerVideo, AudioRoute and the Participant and OngoingCall lists. read, allocationSize and
 * write each walk the fields in the same sequence, and that sequence is the whole layout: the
 * reader knows where a field starts only by having consumed every field before it. Adding,
 * removing or moving a field therefore has to be done identically in all three methods and in
 * whatever produces or consumes these bytes.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Reads and writes a CallSnapshot field by field, in declaration order.
 */
public object FfiConverterTypeCallSnapshot: FfiConverterRustBuffer<CallSnapshot> {
    override fun read(buf: ByteBuffer): CallSnapshot {
        // Kotlin evaluates named arguments in the order they are written, not in constructor
        // parameter order, so this list's order is the read order. Sorting or regrouping these
        // lines would misread every later field.
        return CallSnapshot(
            `phase` = FfiConverterTypeCallPhase.read(buf),
            `callId` = FfiConverterString.read(buf),
            `spaceId` = FfiConverterString.read(buf),
            `peerName` = FfiConverterString.read(buf),
            `isVideo` = FfiConverterBoolean.read(buf),
            `remoteRinging` = FfiConverterBoolean.read(buf),
            `muted` = FfiConverterBoolean.read(buf),
            `speakerOn` = FfiConverterBoolean.read(buf),
            `cameraOn` = FfiConverterBoolean.read(buf),
            `micDenied` = FfiConverterBoolean.read(buf),
            `cameraDenied` = FfiConverterBoolean.read(buf),
            `startedAtMs` = FfiConverterLong.read(buf),
            `minimized` = FfiConverterBoolean.read(buf),
            `isRoom` = FfiConverterBoolean.read(buf),
            `peerCameraOn` = FfiConverterBoolean.read(buf),
            `peerVideo` = FfiConverterTypePeerVideo.read(buf),
            `participants` = FfiConverterSequenceTypeParticipant.read(buf),
            `notice` = FfiConverterTypeCallNotice.read(buf),
            `noticePeer` = FfiConverterString.read(buf),
            `noticeSpaceId` = FfiConverterString.read(buf),
            `noticeTarget` = FfiConverterString.read(buf),
            `noticeVideo` = FfiConverterBoolean.read(buf),
            `held` = FfiConverterBoolean.read(buf),
            `sfu` = FfiConverterBoolean.read(buf),
            `keyEpoch` = FfiConverterUInt.read(buf),
            `ongoing` = FfiConverterSequenceTypeOngoingCall.read(buf),
            `audioRoute` = FfiConverterTypeAudioRoute.read(buf),
            `bluetoothAvailable` = FfiConverterBoolean.read(buf),
            `keyMlsEpoch` = FfiConverterULong.read(buf),
            `systemRinging` = FfiConverterBoolean.read(buf),
            `reconnecting` = FfiConverterBoolean.read(buf),
        )
    }

    /**
     * Adds up the encoded size of every field in the same sequence that write uses. Fixed-size
     * enum fields such as phase and notice each add their converter's constant 4 bytes, while the
     * strings and the two lists add amounts that depend on their content, so the total is computed
     * afresh for each value.
     */
    override fun allocationSize(value: CallSnapshot) = (
        FfiConverterTypeCallPhase.allocationSize(value.`phase`) +
        FfiConverterString.allocationSize(value.`callId`) +
        FfiConverterString.allocationSize(value.`spaceId`) +
        FfiConverterString.allocationSize(value.`peerName`) +
        FfiConverterBoolean.allocationSize(value.`isVideo`) +
        FfiConverterBoolean.allocationSize(value.`remoteRinging`) +
        FfiConverterBoolean.allocationSize(value.`muted`) +
        FfiConverterBoolean.allocationSize(value.`speakerOn`) +
        FfiConverterBoolean.allocationSize(value.`cameraOn`) +
        FfiConverterBoolean.allocationSize(value.`micDenied`) +
        FfiConverterBoolean.allocationSize(value.`cameraDenied`) +
        FfiConverterLong.allocationSize(value.`startedAtMs`) +
        FfiConverterBoolean.allocationSize(value.`minimized`) +
        FfiConverterBoolean.allocationSize(value.`isRoom`) +
        FfiConverterBoolean.allocationSize(value.`peerCameraOn`) +
        FfiConverterTypePeerVideo.allocationSize(value.`peerVideo`) +
        FfiConverterSequenceTypeParticipant.allocationSize(value.`participants`) +
        FfiConverterTypeCallNotice.allocationSize(value.`notice`) +
        FfiConverterString.allocationSize(value.`noticePeer`) +
        FfiConverterString.allocationSize(value.`noticeSpaceId`) +
        FfiConverterString.allocationSize(value.`noticeTarget`) +
        FfiConverterBoolean.allocationSize(value.`noticeVideo`) +
        FfiConverterBoolean.allocationSize(value.`held`) +
        FfiConverterBoolean.allocationSize(value.`sfu`) +
        FfiConverterUInt.allocationSize(value.`keyEpoch`) +
        FfiConverterSequenceTypeOngoingCall.allocationSize(value.`ongoing`) +
        FfiConverterTypeAudioRoute.allocationSize(value.`audioRoute`) +
        FfiConverterBoolean.allocationSize(value.`bluetoothAvailable`) +
        FfiConverterULong.allocationSize(value.`keyMlsEpoch`) +
        FfiConverterBoolean.allocationSize(value.`systemRinging`) +
        FfiConverterBoolean.allocationSize(value.`reconnecting`)
    )

    /**
     * Writes the fields in the same sequence that read consumes them. Every field written here
     * must also be counted in allocationSize, or a buffer sized from that total will be too small
     * to hold them all.
     */
    override fun write(value: CallSnapshot, buf: ByteBuffer) {
        FfiConverterTypeCallPhase.write(value.`phase`, buf)
        FfiConverterString.write(value.`callId`, buf)
        FfiConverterString.write(value.`spaceId`, buf)
        FfiConverterString.write(value.`peerName`, buf)
        FfiConverterBoolean.write(value.`isVideo`, buf)
        FfiConverterBoolean.write(value.`remoteRinging`, buf)
        FfiConverterBoolean.write(value.`muted`, buf)
        FfiConverterBoolean.write(value.`speakerOn`, buf)
        FfiConverterBoolean.write(value.`cameraOn`, buf)
        FfiConverterBoolean.write(value.`micDenied`, buf)
        FfiConverterBoolean.write(value.`cameraDenied`, buf)
        // startedAtMs is the only field in the snapshot that goes through the Long converter.
        FfiConverterLong.write(value.`startedAtMs`, buf)
        FfiConverterBoolean.write(value.`minimized`, buf)
        FfiConverterBoolean.write(value.`isRoom`, buf)
        FfiConverterBoolean.write(value.`peerCameraOn`, buf)
        FfiConverterTypePeerVideo.write(value.`peerVideo`, buf)
        FfiConverterSequenceTypeParticipant.write(value.`participants`, buf)
        // notice is a fixed 4-byte tag equal to its ordinal plus one, and it comes right before
        // its three related strings and noticeVideo.
        FfiConverterTypeCallNotice.write(value.`notice`, buf)
        FfiConverterString.write(value.`noticePeer`, buf)
        FfiConverterString.write(value.`noticeSpaceId`, buf)
        FfiConverterString.write(value.`noticeTarget`, buf)
        FfiConverterBoolean.write(value.`noticeVideo`, buf)
        FfiConverterBoolean.write(value.`held`, buf)
        FfiConverterBoolean.write(value.`sfu`, buf)
        // keyEpoch goes through the UInt converter and keyMlsEpoch, further down, through the
        // ULong one. Swapping their types would change the byte layout, not just the range of
        // values they can hold.
        FfiConverterUInt.write(value.`keyEpoch`, buf)
        FfiConverterSequenceTypeOngoingCall.write(value.`ongoing`, buf)
        FfiConverterTypeAudioRoute.write(value.`audioRoute`, buf)
        FfiConverterBoolean.write(value.`bluetoothAvailable`, buf)
        FfiConverterULong.write(value.`keyMlsEpoch`, buf)
        FfiConverterBoolean.write(value.`systemRinging`, buf)
        FfiConverterBoolean.write(value.`reconnecting`, buf)
    }
}
