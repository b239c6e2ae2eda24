import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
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

/** How many calls were missed since the calls list was last opened, read every two seconds; nothing when none. */
@Composable
fun MissedCallsBadge() {
    var missed by remember { mutableIntStateOf(0) }
    LaunchedEffect(Unit) {
        while (true) {
            missed = withContext(Dispatchers.IO) { CallsSeen.missedCount(DeskCalls.history()) }
            delay(2_000)
        }
    }
    if (missed > 0) Badge(Modifier.padding(start = 4.dp)) { Text("$missed") }
}
