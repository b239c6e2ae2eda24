import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uniffi.tern_mobile.CallPhase

/** The open room's Call action: rings everyone else in the room; off while a call runs or with no call engine. */
@Composable
fun RoomCallButton(spaceId: String) {
    val idle = DeskCalls.snapshot?.phase?.let { it == CallPhase.IDLE } != false
    TextButton(onClick = { DeskCalls.place(spaceId, null, video = false) }, enabled = idle && DeskCalls.available) {
        Text("Call")
    }
}

/** The open room's voice rooms, each with who is inside and Join or Leave; read again on each change of [rev]. */
@Composable
fun RoomVoiceRooms(spaceId: String, rev: Int) {
    val rooms = remember(spaceId, rev, DeskVoice.joinedRoomId) {
        runCatching { Desk.client.voiceRooms(spaceId) }.getOrDefault(emptyList())
    }
    Column(Modifier.padding(horizontal = 16.dp)) { rooms.forEach { VoiceRoomLine(spaceId, it) } }
}

/**
 * How many calls were missed since the calls list was last opened; nothing when none. Read again
 * on each change from the core, each change of the call's phase (a ring that times out here
 * returns it to idle) and when the calls list ([callsOpen]) opens or closes.
 */
@Composable
fun MissedCallsBadge(callsOpen: Boolean) {
    val missed = remember(DeskSync.revision.intValue, DeskCalls.snapshot?.phase, callsOpen) { CallsSeen.missedCount(DeskCalls.history()) }
    if (missed > 0) Badge(Modifier.padding(start = 4.dp)) { Text("$missed") }
}
