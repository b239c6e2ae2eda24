/*
 * Lists every input the call engine takes as one sealed hierarchy of 54 cases, so a when over
 * CallInput can be exhaustive with no else branch. Cases that carry data are data classes compared
 * by value, and the rest are singleton objects. Because each case's tag is its position, the order
 * of declaration fixes every tag.
 */
package uniffi.tern_mobile

/**
 * One input to the call engine; the converter sends its 1-based position as the tag.
 */
sealed class CallInput {
    /**
     * Tag 1; target may be null, while every other field in this hierarchy is non-null.
     */
    data class PlaceCall(
        val `spaceId`: kotlin.String,
        val `target`: kotlin.String?,
        val `video`: kotlin.Boolean) : CallInput() {
        companion object
    }

    data class JoinRoomAudio(
        val `spaceId`: kotlin.String,
        val `roomId`: kotlin.String) : CallInput() {
        companion object
    }

    /**
     * Tag 3, the first case with no data; as an object it has one instance, so == Accept and is
     * Accept agree.
     */
    object Accept : CallInput()

    object Decline : CallInput()

    object HangUp : CallInput()

    object ToggleMute : CallInput()

    object ToggleSpeaker : CallInput()

    object ToggleCamera : CallInput()

    object FlipCamera : CallInput()

    object SwitchToVideo : CallInput()

    /**
     * Tag 11; a new case inserted after Accept would make this 12 and shift every later tag by
     * one.
     */
    data class AddPerson(
        val `member`: kotlin.String) : CallInput() {
        companion object
    }

    data class SetMinimized(
        val `minimized`: kotlin.Boolean) : CallInput() {
        companion object
    }

    data class RejoinCall(
        val `spaceId`: kotlin.String) : CallInput() {
        companion object
    }

    data class SetAudioRoute(
        val `route`: AudioRoute) : CallInput() {
        companion object
    }

    data class AudioDevicesChanged(
        val `bluetooth`: kotlin.Boolean) : CallInput() {
        companion object
    }

    data class SetRoomPresence(
        val `roomId`: kotlin.String,
        val `inside`: kotlin.Boolean) : CallInput() {
        companion object
    }

    data class Signal(
        val `spaceId`: kotlin.String,
        val `event`: CallEvent) : CallInput() {
        companion object
    }

    /**
     * Tags 18 to 23 and 35 name the leg they concern by a plain string.
     */
    data class LocalDescriptionReady(
        val `leg`: kotlin.String,
        val `sdp`: kotlin.String,
        val `isOffer`: kotlin.Boolean) : CallInput() {
        companion object
    }

    data class RemoteDescriptionApplied(
        val `leg`: kotlin.String) : CallInput() {
        companion object
    }

    data class LocalIceCandidate(
        val `leg`: kotlin.String,
        val `candidate`: kotlin.String,
        val `sdpMid`: kotlin.String,
        val `sdpMlineIndex`: kotlin.Int) : CallInput() {
        companion object
    }

    data class IceConnected(
        val `leg`: kotlin.String) : CallInput() {
        companion object
    }

    data class IceFailed(
        val `leg`: kotlin.String) : CallInput() {
        companion object
    }

    data class NegotiationFailed(
        val `leg`: kotlin.String) : CallInput() {
        companion object
    }

    data class MicPermission(
        val `granted`: kotlin.Boolean) : CallInput() {
        companion object
    }

    data class CameraPermission(
        val `granted`: kotlin.Boolean) : CallInput() {
        companion object
    }

    /**
     * Tags 26 to 34 cover the System inputs and AudioInterruptionEnded; only this one and
     * SystemHold carry data.
     */
    data class SystemCallReported(
        val `reportId`: kotlin.String) : CallInput() {
        companion object
    }

    object SystemAnswer : CallInput()

    object SystemEnd : CallInput()

    object SystemAudioActivated : CallInput()

    object SystemAudioDeactivated : CallInput()

    object SystemReset : CallInput()

    data class SystemHold(
        val `onHold`: kotlin.Boolean) : CallInput() {
        companion object
    }

    object SystemStartFailed : CallInput()

    object AudioInterruptionEnded : CallInput()

    /**
     * Tag 35 is declared after the System cases, not beside IceFailed; moving it there would
     * renumber tags 23 to 34.
     */
    data class IceDisconnected(
        val `leg`: kotlin.String) : CallInput() {
        companion object
    }

    object NetworkChanged : CallInput()

    object NetworkAvailable : CallInput()

    /**
     * The Sfu cases take tags 38 to 47, plus 53 and 54, which are declared at the end.
     */
    object SfuConnected : CallInput()

    data class SfuDisconnected(
        val `reason`: kotlin.String) : CallInput() {
        companion object
    }

    data class SfuParticipantJoined(
        val `identity`: kotlin.String,
        val `name`: kotlin.String) : CallInput() {
        companion object
    }

    data class SfuParticipantLeft(
        val `identity`: kotlin.String) : CallInput() {
        companion object
    }

    object SfuReconnecting : CallInput()

    data class SfuReconnected(
        val `present`: List<kotlin.String>) : CallInput() {
        companion object
    }

    data class SfuRemoteVideo(
        val `identity`: kotlin.String,
        val `present`: kotlin.Boolean) : CallInput() {
        companion object
    }

    object SfuKeyMissing : CallInput()

    data class SfuActiveSpeakers(
        val `identities`: List<kotlin.String>) : CallInput() {
        companion object
    }

    data class SfuRemoteAudio(
        val `identity`: kotlin.String,
        val `muted`: kotlin.Boolean) : CallInput() {
        companion object
    }

    object AppDidEnterBackground : CallInput()

    object AppDidBecomeActive : CallInput()

    object DismissNotice : CallInput()

    /**
     * Tag 51; total is the only unsigned field here, so it can hold values above Long.MAX_VALUE.
     */
    data class RemoteVideoFrames(
        val `leg`: kotlin.String,
        val `total`: kotlin.ULong) : CallInput() {
        companion object
    }

    /**
     * Tag 52 carries no time, so a handler that needs the time must read a clock itself.
     */
    object Tick : CallInput()

    data class SfuMicPublished(
        val `ok`: kotlin.Boolean) : CallInput() {
        companion object
    }

    /**
     * Tag 54; a case appended after it takes 55 and leaves every earlier tag unchanged.
     */
    object SfuLocalAudioHeard : CallInput()

    companion object
}
