/*
 * Holds the call state as mutable properties of one data class, so the generated equals, hashCode
 * and copy act on all thirty-one fields together, with the participants and ongoing lists compared
 * by list equality.
 */
package uniffi.tern_mobile

/**
 * The whole call state in one value.
 */
data class CallSnapshot(
    var phase: `CallPhase`,
    var callId: kotlin.String,
    var spaceId: kotlin.String,
    var peerName: kotlin.String,
    var isVideo: kotlin.Boolean,
    var remoteRinging: kotlin.Boolean,
    var muted: kotlin.Boolean,
    var speakerOn: kotlin.Boolean,
    var cameraOn: kotlin.Boolean,
    var micDenied: kotlin.Boolean,
    var cameraDenied: kotlin.Boolean,
    var startedAtMs: kotlin.Long,
    var minimized: kotlin.Boolean,
    var isRoom: kotlin.Boolean,
    var peerCameraOn: kotlin.Boolean,
    var peerVideo: `PeerVideo`,
    var participants: List<`Participant`>,
    var notice: `CallNotice`,
    var noticePeer: kotlin.String,
    var noticeSpaceId: kotlin.String,
    var noticeTarget: kotlin.String,
    var noticeVideo: kotlin.Boolean,
    var held: kotlin.Boolean,
    var sfu: kotlin.Boolean,
    var keyEpoch: kotlin.UInt,
    var ongoing: List<`OngoingCall`>,
    var audioRoute: `AudioRoute`,
    var bluetoothAvailable: kotlin.Boolean,
    var keyMlsEpoch: kotlin.ULong,
    var systemRinging: kotlin.Boolean,
    var reconnecting: kotlin.Boolean
) {
    /**
     * The companion object is empty and gives a target where extension functions can be declared
     * and called as CallSnapshot.name.
     */
    companion object
}
