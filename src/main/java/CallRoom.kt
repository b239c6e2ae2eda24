import uniffi.tern_mobile.CallInput
import uniffi.tern_mobile.OngoingCall

/** Opens [call]: brings this desk's own call back from its banner, or rejoins the room's call. */
fun openCallRoom(call: OngoingCall) {
    runCatching {
        val mine = Desk.client.callSnapshot().callId == call.callId
        Desk.client.deskCall(if (mine) CallInput.SetMinimized(false) else CallInput.RejoinCall(call.spaceId))
    }
}

/** Ends this desk's part in the running call. */
fun hangUpCall(call: OngoingCall) {
    runCatching { Desk.client.deskCall(CallInput.HangUp) }
}
