import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import uniffi.tern_mobile.CallInput
import uniffi.tern_mobile.VoiceRoomView

/** The voice room this desk sits in: joined through the call engine and announced to the room while inside. */
object DeskVoice {
    /** The room joined, or null. */
    var joinedRoomId by mutableStateOf<String?>(null)
        private set

    /** Why the last join was refused, or null. */
    var refusal by mutableStateOf<String?>(null)
        private set

    private var spaceId = ""
    private var heartbeat: Job? = null

    /** Leaves any room, then joins [vr] and announces this desk there again every heartbeat. */
    fun join(spaceId: String, vr: VoiceRoomView) {
        leave()
        refusal = runCatching {
            Desk.client.deskCall(CallInput.JoinRoomAudio(spaceId, vr.id))
            Desk.client.voiceAnnounce(spaceId, vr.id, false)
        }.exceptionOrNull()?.sentence()
        if (refusal != null) return
        this.spaceId = spaceId
        joinedRoomId = vr.id
        heartbeat = CoroutineScope(Dispatchers.IO).launch {
            val secs = runCatching { Desk.client.voiceHeartbeatSecs() }.getOrDefault(30u).coerceAtLeast(1u)
            while (true) {
                delay(secs.toLong() * 1_000)
                runCatching { Desk.client.voiceAnnounce(spaceId, vr.id, false) }
            }
        }
    }

    /** Hangs up and tells the room this desk has left. */
    fun leave() {
        val roomId = joinedRoomId ?: return
        heartbeat?.cancel()
        runCatching { Desk.client.deskCall(CallInput.HangUp) }
        runCatching { Desk.client.voiceAnnounce(spaceId, roomId, true) }
        joinedRoomId = null
    }
}
