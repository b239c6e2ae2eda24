/*
 * Encodes CallInput values into a ByteBuffer and decodes them back. Each value is laid out as a
 * 4-byte integer tag from 1 to 54 that names the variant, followed by that variant's fields, each
 * written by its own converter in declaration order. allocationSize reports how many bytes write
 * will need, so a caller can size the buffer before writing. read consumes the same layout and
 * advances the buffer position past it. All three methods must use the same tag for each variant
 * and the same field order, or a value written by one is read as a different variant or with
 * shifted fields.
 */
package uniffi.tern_mobile

import java.nio.ByteBuffer

/**
 * Holds no state of its own: everything lives in the ByteBuffer passed to each call, whose
 * position read and write move forward, so values on one buffer must be read back in the order
 * they were written.
 */
public object FfiConverterTypeCallInput: FfiConverterRustBuffer<CallInput> {
    /**
     * Reads one tag, picks the variant, then reads that variant's fields in place. Kotlin
     * evaluates constructor arguments left to right, so the read calls below run in the order
     * shown, which must match the order write puts the fields down. For example, bytes holding tag
     * 12 and then a boolean become SetMinimized with that boolean.
     */
    override fun read(buf: ByteBuffer): CallInput {
        // getInt consumes four bytes in the buffer's current byte order and throws
        // BufferUnderflowException when fewer than four remain, before any variant is chosen.
        return when(buf.getInt()) {
            // Three fields: a string, an optional string and a boolean, the same order write uses
            // for spaceId, target and video.
            1 -> CallInput.PlaceCall(
                FfiConverterString.read(buf),
                FfiConverterOptionalString.read(buf),
                FfiConverterBoolean.read(buf),
                )
            // Both fields are strings, so their order cannot be checked by type; the first is
            // spaceId and the second roomId, as write puts them down.
            2 -> CallInput.JoinRoomAudio(
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                )
            // Variants without fields are referenced without a constructor call, so for tags 3 to
            // 10 only the four tag bytes are consumed.
            3 -> CallInput.Accept
            4 -> CallInput.Decline
            5 -> CallInput.HangUp
            6 -> CallInput.ToggleMute
            7 -> CallInput.ToggleSpeaker
            8 -> CallInput.ToggleCamera
            9 -> CallInput.FlipCamera
            10 -> CallInput.SwitchToVideo
            11 -> CallInput.AddPerson(
                FfiConverterString.read(buf),
                )
            12 -> CallInput.SetMinimized(
                FfiConverterBoolean.read(buf),
                )
            13 -> CallInput.RejoinCall(
                FfiConverterString.read(buf),
                )
            // The route is decoded by the AudioRoute converter, which consumes however many bytes
            // its own encoding uses.
            14 -> CallInput.SetAudioRoute(
                FfiConverterTypeAudioRoute.read(buf),
                )
            15 -> CallInput.AudioDevicesChanged(
                FfiConverterBoolean.read(buf),
                )
            16 -> CallInput.SetRoomPresence(
                FfiConverterString.read(buf),
                FfiConverterBoolean.read(buf),
                )
            // A nested CallEvent follows the string; its converter reads its own content, so any
            // mismatch inside it shifts every later byte as well.
            17 -> CallInput.Signal(
                FfiConverterString.read(buf),
                FfiConverterTypeCallEvent.read(buf),
                )
            // Two strings and a boolean: leg, then sdp, then isOffer.
            18 -> CallInput.LocalDescriptionReady(
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                FfiConverterBoolean.read(buf),
                )
            19 -> CallInput.RemoteDescriptionApplied(
                FfiConverterString.read(buf),
                )
            // Three strings then an Int, matching leg, candidate, sdpMid and sdpMlineIndex in
            // write.
            20 -> CallInput.LocalIceCandidate(
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                FfiConverterInt.read(buf),
                )
            21 -> CallInput.IceConnected(
                FfiConverterString.read(buf),
                )
            22 -> CallInput.IceFailed(
                FfiConverterString.read(buf),
                )
            23 -> CallInput.NegotiationFailed(
                FfiConverterString.read(buf),
                )
            24 -> CallInput.MicPermission(
                FfiConverterBoolean.read(buf),
                )
            25 -> CallInput.CameraPermission(
                FfiConverterBoolean.read(buf),
                )
            26 -> CallInput.SystemCallReported(
                FfiConverterString.read(buf),
                )
            // Tags 27 to 31 are fieldless system variants; each consumes only the tag.
            27 -> CallInput.SystemAnswer
            28 -> CallInput.SystemEnd
            29 -> CallInput.SystemAudioActivated
            30 -> CallInput.SystemAudioDeactivated
            31 -> CallInput.SystemReset
            32 -> CallInput.SystemHold(
                FfiConverterBoolean.read(buf),
                )
            33 -> CallInput.SystemStartFailed
            34 -> CallInput.AudioInterruptionEnded
            35 -> CallInput.IceDisconnected(
                FfiConverterString.read(buf),
                )
            36 -> CallInput.NetworkChanged
            37 -> CallInput.NetworkAvailable
            38 -> CallInput.SfuConnected
            39 -> CallInput.SfuDisconnected(
                FfiConverterString.read(buf),
                )
            40 -> CallInput.SfuParticipantJoined(
                FfiConverterString.read(buf),
                FfiConverterString.read(buf),
                )
            41 -> CallInput.SfuParticipantLeft(
                FfiConverterString.read(buf),
                )
            42 -> CallInput.SfuReconnecting
            // A list of strings, decoded by the string-sequence converter that write also uses for
            // present.
            43 -> CallInput.SfuReconnected(
                FfiConverterSequenceString.read(buf),
                )
            44 -> CallInput.SfuRemoteVideo(
                FfiConverterString.read(buf),
                FfiConverterBoolean.read(buf),
                )
            45 -> CallInput.SfuKeyMissing
            46 -> CallInput.SfuActiveSpeakers(
                FfiConverterSequenceString.read(buf),
                )
            47 -> CallInput.SfuRemoteAudio(
                FfiConverterString.read(buf),
                FfiConverterBoolean.read(buf),
                )
            48 -> CallInput.AppDidEnterBackground
            49 -> CallInput.AppDidBecomeActive
            50 -> CallInput.DismissNotice
            // A string followed by an unsigned 64-bit value, read by the ULong converter.
            51 -> CallInput.RemoteVideoFrames(
                FfiConverterString.read(buf),
                FfiConverterULong.read(buf),
                )
            // Tick carries no fields; only the tag is read.
            52 -> CallInput.Tick
            53 -> CallInput.SfuMicPublished(
                FfiConverterBoolean.read(buf),
                )
            // 54 is the highest tag; any other value, such as 0, a negative number or 55, falls to
            // else and throws, with the buffer already four bytes past where the tag started.
            54 -> CallInput.SfuLocalAudioHeard
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Returns the byte count write will produce for the value: 4 for the tag plus the size each
     * field's converter reports. A fieldless variant such as Accept or Tick is 4; PlaceCall is 4
     * plus the sizes of spaceId, target and video. If this undercounts, a buffer sized from it is
     * too small for write.
     */
    override fun allocationSize(value: CallInput): ULong {
        // The when has no else branch and supplies the return value, so it must cover every
        // CallInput subtype; a new variant will not compile here until a branch is added.
        return when(value) {
            is CallInput.PlaceCall -> (
                4UL
                + FfiConverterString.allocationSize(value.`spaceId`)
                + FfiConverterOptionalString.allocationSize(value.`target`)
                + FfiConverterBoolean.allocationSize(value.`video`)
            )
            is CallInput.JoinRoomAudio -> (
                4UL
                + FfiConverterString.allocationSize(value.`spaceId`)
                + FfiConverterString.allocationSize(value.`roomId`)
            )
            is CallInput.Accept -> (
                4UL
            )
            is CallInput.Decline -> (
                4UL
            )
            is CallInput.HangUp -> (
                4UL
            )
            is CallInput.ToggleMute -> (
                4UL
            )
            is CallInput.ToggleSpeaker -> (
                4UL
            )
            is CallInput.ToggleCamera -> (
                4UL
            )
            is CallInput.FlipCamera -> (
                4UL
            )
            is CallInput.SwitchToVideo -> (
                4UL
            )
            is CallInput.AddPerson -> (
                4UL
                + FfiConverterString.allocationSize(value.`member`)
            )
            is CallInput.SetMinimized -> (
                4UL
                + FfiConverterBoolean.allocationSize(value.`minimized`)
            )
            is CallInput.RejoinCall -> (
                4UL
                + FfiConverterString.allocationSize(value.`spaceId`)
            )
            is CallInput.SetAudioRoute -> (
                4UL
                + FfiConverterTypeAudioRoute.allocationSize(value.`route`)
            )
            is CallInput.AudioDevicesChanged -> (
                4UL
                + FfiConverterBoolean.allocationSize(value.`bluetooth`)
            )
            is CallInput.SetRoomPresence -> (
                4UL
                + FfiConverterString.allocationSize(value.`roomId`)
                + FfiConverterBoolean.allocationSize(value.`inside`)
            )
            is CallInput.Signal -> (
                4UL
                + FfiConverterString.allocationSize(value.`spaceId`)
                + FfiConverterTypeCallEvent.allocationSize(value.`event`)
            )
            is CallInput.LocalDescriptionReady -> (
                4UL
                + FfiConverterString.allocationSize(value.`leg`)
                + FfiConverterString.allocationSize(value.`sdp`)
                + FfiConverterBoolean.allocationSize(value.`isOffer`)
            )
            is CallInput.RemoteDescriptionApplied -> (
                4UL
                + FfiConverterString.allocationSize(value.`leg`)
            )
            is CallInput.LocalIceCandidate -> (
                4UL
                + FfiConverterString.allocationSize(value.`leg`)
                + FfiConverterString.allocationSize(value.`candidate`)
                + FfiConverterString.allocationSize(value.`sdpMid`)
                + FfiConverterInt.allocationSize(value.`sdpMlineIndex`)
            )
            is CallInput.IceConnected -> (
                4UL
                + FfiConverterString.allocationSize(value.`leg`)
            )
            is CallInput.IceFailed -> (
                4UL
                + FfiConverterString.allocationSize(value.`leg`)
            )
            is CallInput.NegotiationFailed -> (
                4UL
                + FfiConverterString.allocationSize(value.`leg`)
            )
            is CallInput.MicPermission -> (
                4UL
                + FfiConverterBoolean.allocationSize(value.`granted`)
            )
            is CallInput.CameraPermission -> (
                4UL
                + FfiConverterBoolean.allocationSize(value.`granted`)
            )
            is CallInput.SystemCallReported -> (
                4UL
                + FfiConverterString.allocationSize(value.`reportId`)
            )
            is CallInput.SystemAnswer -> (
                4UL
            )
            is CallInput.SystemEnd -> (
                4UL
            )
            is CallInput.SystemAudioActivated -> (
                4UL
            )
            is CallInput.SystemAudioDeactivated -> (
                4UL
            )
            is CallInput.SystemReset -> (
                4UL
            )
            is CallInput.SystemHold -> (
                4UL
                + FfiConverterBoolean.allocationSize(value.`onHold`)
            )
            is CallInput.SystemStartFailed -> (
                4UL
            )
            is CallInput.AudioInterruptionEnded -> (
                4UL
            )
            is CallInput.IceDisconnected -> (
                4UL
                + FfiConverterString.allocationSize(value.`leg`)
            )
            is CallInput.NetworkChanged -> (
                4UL
            )
            is CallInput.NetworkAvailable -> (
                4UL
            )
            is CallInput.SfuConnected -> (
                4UL
            )
            is CallInput.SfuDisconnected -> (
                4UL
                + FfiConverterString.allocationSize(value.`reason`)
            )
            is CallInput.SfuParticipantJoined -> (
                4UL
                + FfiConverterString.allocationSize(value.`identity`)
                + FfiConverterString.allocationSize(value.`name`)
            )
            is CallInput.SfuParticipantLeft -> (
                4UL
                + FfiConverterString.allocationSize(value.`identity`)
            )
            is CallInput.SfuReconnecting -> (
                4UL
            )
            is CallInput.SfuReconnected -> (
                4UL
                + FfiConverterSequenceString.allocationSize(value.`present`)
            )
            is CallInput.SfuRemoteVideo -> (
                4UL
                + FfiConverterString.allocationSize(value.`identity`)
                + FfiConverterBoolean.allocationSize(value.`present`)
            )
            is CallInput.SfuKeyMissing -> (
                4UL
            )
            is CallInput.SfuActiveSpeakers -> (
                4UL
                + FfiConverterSequenceString.allocationSize(value.`identities`)
            )
            is CallInput.SfuRemoteAudio -> (
                4UL
                + FfiConverterString.allocationSize(value.`identity`)
                + FfiConverterBoolean.allocationSize(value.`muted`)
            )
            is CallInput.AppDidEnterBackground -> (
                4UL
            )
            is CallInput.AppDidBecomeActive -> (
                4UL
            )
            is CallInput.DismissNotice -> (
                4UL
            )
            is CallInput.RemoteVideoFrames -> (
                4UL
                + FfiConverterString.allocationSize(value.`leg`)
                + FfiConverterULong.allocationSize(value.`total`)
            )
            is CallInput.Tick -> (
                4UL
            )
            is CallInput.SfuMicPublished -> (
                4UL
                + FfiConverterBoolean.allocationSize(value.`ok`)
            )
            is CallInput.SfuLocalAudioHeard -> (
                4UL
            )
        }
    }

    /**
     * Writes the tag first and then each field through its converter, in the order read expects.
     * The buffer needs at least allocationSize(value) bytes remaining; putInt throws
     * BufferOverflowException otherwise, and a failure partway leaves the bytes already written in
     * place.
     */
    override fun write(value: CallInput, buf: ByteBuffer) {
        // Every subtype has its own branch; the tag numbers here must stay identical to those in
        // read, since nothing else records which variant was written.
        when(value) {
            is CallInput.PlaceCall -> {
                // Tag 1 marks PlaceCall; read answers it by reading a string, an optional string
                // and a boolean.
                buf.putInt(1)
                FfiConverterString.write(value.`spaceId`, buf)
                // target may be null; the optional-string converter encodes that case so read gets
                // null back.
                FfiConverterOptionalString.write(value.`target`, buf)
                FfiConverterBoolean.write(value.`video`, buf)
                // Ending each branch with Unit gives all branches the same value; it writes
                // nothing.
                Unit
            }
            is CallInput.JoinRoomAudio -> {
                // spaceId before roomId; swapping these two lines would still compile, yet read
                // would decode the ids crossed.
                buf.putInt(2)
                FfiConverterString.write(value.`spaceId`, buf)
                FfiConverterString.write(value.`roomId`, buf)
                Unit
            }
            is CallInput.Accept -> {
                // Fieldless variants write only the four tag bytes, matching the 4UL in
                // allocationSize.
                buf.putInt(3)
                Unit
            }
            is CallInput.Decline -> {
                buf.putInt(4)
                Unit
            }
            is CallInput.HangUp -> {
                buf.putInt(5)
                Unit
            }
            is CallInput.ToggleMute -> {
                buf.putInt(6)
                Unit
            }
            is CallInput.ToggleSpeaker -> {
                buf.putInt(7)
                Unit
            }
            is CallInput.ToggleCamera -> {
                buf.putInt(8)
                Unit
            }
            is CallInput.FlipCamera -> {
                buf.putInt(9)
                Unit
            }
            is CallInput.SwitchToVideo -> {
                buf.putInt(10)
                Unit
            }
            is CallInput.AddPerson -> {
                // AddPerson carries one string, member.
                buf.putInt(11)
                FfiConverterString.write(value.`member`, buf)
                Unit
            }
            is CallInput.SetMinimized -> {
                buf.putInt(12)
                FfiConverterBoolean.write(value.`minimized`, buf)
                Unit
            }
            is CallInput.RejoinCall -> {
                buf.putInt(13)
                FfiConverterString.write(value.`spaceId`, buf)
                Unit
            }
            is CallInput.SetAudioRoute -> {
                buf.putInt(14)
                // The route goes through the AudioRoute converter; its size is what allocationSize
                // added for this branch.
                FfiConverterTypeAudioRoute.write(value.`route`, buf)
                Unit
            }
            is CallInput.AudioDevicesChanged -> {
                buf.putInt(15)
                FfiConverterBoolean.write(value.`bluetooth`, buf)
                Unit
            }
            is CallInput.SetRoomPresence -> {
                buf.putInt(16)
                FfiConverterString.write(value.`roomId`, buf)
                FfiConverterBoolean.write(value.`inside`, buf)
                Unit
            }
            is CallInput.Signal -> {
                buf.putInt(17)
                FfiConverterString.write(value.`spaceId`, buf)
                // The nested CallEvent is written in full after spaceId, so its converter's layout
                // becomes part of this one.
                FfiConverterTypeCallEvent.write(value.`event`, buf)
                Unit
            }
            is CallInput.LocalDescriptionReady -> {
                buf.putInt(18)
                FfiConverterString.write(value.`leg`, buf)
                FfiConverterString.write(value.`sdp`, buf)
                // isOffer goes last, after both strings, as read expects.
                FfiConverterBoolean.write(value.`isOffer`, buf)
                Unit
            }
            is CallInput.RemoteDescriptionApplied -> {
                buf.putInt(19)
                FfiConverterString.write(value.`leg`, buf)
                Unit
            }
            is CallInput.LocalIceCandidate -> {
                buf.putInt(20)
                FfiConverterString.write(value.`leg`, buf)
                FfiConverterString.write(value.`candidate`, buf)
                FfiConverterString.write(value.`sdpMid`, buf)
                // sdpMlineIndex is written by the Int converter after the three strings.
                FfiConverterInt.write(value.`sdpMlineIndex`, buf)
                Unit
            }
            is CallInput.IceConnected -> {
                buf.putInt(21)
                FfiConverterString.write(value.`leg`, buf)
                Unit
            }
            is CallInput.IceFailed -> {
                buf.putInt(22)
                FfiConverterString.write(value.`leg`, buf)
                Unit
            }
            is CallInput.NegotiationFailed -> {
                buf.putInt(23)
                FfiConverterString.write(value.`leg`, buf)
                Unit
            }
            is CallInput.MicPermission -> {
                buf.putInt(24)
                FfiConverterBoolean.write(value.`granted`, buf)
                Unit
            }
            is CallInput.CameraPermission -> {
                buf.putInt(25)
                FfiConverterBoolean.write(value.`granted`, buf)
                Unit
            }
            is CallInput.SystemCallReported -> {
                // reportId is the only field of SystemCallReported.
                buf.putInt(26)
                FfiConverterString.write(value.`reportId`, buf)
                Unit
            }
            is CallInput.SystemAnswer -> {
                buf.putInt(27)
                Unit
            }
            is CallInput.SystemEnd -> {
                buf.putInt(28)
                Unit
            }
            is CallInput.SystemAudioActivated -> {
                buf.putInt(29)
                Unit
            }
            is CallInput.SystemAudioDeactivated -> {
                buf.putInt(30)
                Unit
            }
            is CallInput.SystemReset -> {
                buf.putInt(31)
                Unit
            }
            is CallInput.SystemHold -> {
                // Tag 32 is SystemHold; its one boolean is onHold.
                buf.putInt(32)
                FfiConverterBoolean.write(value.`onHold`, buf)
                Unit
            }
            is CallInput.SystemStartFailed -> {
                buf.putInt(33)
                Unit
            }
            is CallInput.AudioInterruptionEnded -> {
                buf.putInt(34)
                Unit
            }
            is CallInput.IceDisconnected -> {
                buf.putInt(35)
                FfiConverterString.write(value.`leg`, buf)
                Unit
            }
            is CallInput.NetworkChanged -> {
                buf.putInt(36)
                Unit
            }
            is CallInput.NetworkAvailable -> {
                buf.putInt(37)
                Unit
            }
            is CallInput.SfuConnected -> {
                buf.putInt(38)
                Unit
            }
            is CallInput.SfuDisconnected -> {
                // reason is written as a plain string.
                buf.putInt(39)
                FfiConverterString.write(value.`reason`, buf)
                Unit
            }
            is CallInput.SfuParticipantJoined -> {
                buf.putInt(40)
                // identity before name; both are strings, so their order is kept only by matching
                // read.
                FfiConverterString.write(value.`identity`, buf)
                FfiConverterString.write(value.`name`, buf)
                Unit
            }
            is CallInput.SfuParticipantLeft -> {
                buf.putInt(41)
                FfiConverterString.write(value.`identity`, buf)
                Unit
            }
            is CallInput.SfuReconnecting -> {
                buf.putInt(42)
                Unit
            }
            is CallInput.SfuReconnected -> {
                buf.putInt(43)
                // present is a list of strings here, unlike SfuRemoteVideo, where present is a
                // boolean.
                FfiConverterSequenceString.write(value.`present`, buf)
                Unit
            }
            is CallInput.SfuRemoteVideo -> {
                buf.putInt(44)
                FfiConverterString.write(value.`identity`, buf)
                FfiConverterBoolean.write(value.`present`, buf)
                Unit
            }
            is CallInput.SfuKeyMissing -> {
                buf.putInt(45)
                Unit
            }
            is CallInput.SfuActiveSpeakers -> {
                buf.putInt(46)
                // identities, a list, goes through the same sequence converter that read uses for
                // tag 46.
                FfiConverterSequenceString.write(value.`identities`, buf)
                Unit
            }
            is CallInput.SfuRemoteAudio -> {
                buf.putInt(47)
                FfiConverterString.write(value.`identity`, buf)
                // muted follows identity, the same layout as SfuRemoteVideo with a different flag.
                FfiConverterBoolean.write(value.`muted`, buf)
                Unit
            }
            is CallInput.AppDidEnterBackground -> {
                buf.putInt(48)
                Unit
            }
            is CallInput.AppDidBecomeActive -> {
                buf.putInt(49)
                Unit
            }
            is CallInput.DismissNotice -> {
                buf.putInt(50)
                Unit
            }
            is CallInput.RemoteVideoFrames -> {
                buf.putInt(51)
                FfiConverterString.write(value.`leg`, buf)
                // total is an unsigned 64-bit value, written by the ULong converter that read uses
                // for tag 51.
                FfiConverterULong.write(value.`total`, buf)
                Unit
            }
            is CallInput.Tick -> {
                buf.putInt(52)
                Unit
            }
            is CallInput.SfuMicPublished -> {
                buf.putInt(53)
                // ok is the single boolean of SfuMicPublished.
                FfiConverterBoolean.write(value.`ok`, buf)
                Unit
            }
            is CallInput.SfuLocalAudioHeard -> {
                // 54 is the last tag; read throws on anything above it, so a new variant needs the
                // next number here and the same number in read.
                buf.putInt(54)
                Unit
            }
        }
    }
}
