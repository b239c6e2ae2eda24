/*
 * Lays the call UI over the whole window. The overlay reads the call from `DeskCalls.snapshot` and
 * chooses what to draw from its fields. An incoming ring (phase `RINGING`, not `remoteRinging`)
 * gets a centred Accept and Decline card. My own non-room call, ringing out or active, goes to
 * `RunningCall`. `RunningCall` draws a banner or a full card, and its screen-share state is
 * re-read only when the call id or the picker flag changes.
 */
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import uniffi.tern_mobile.CallInput
import uniffi.tern_mobile.CallPhase
import uniffi.tern_mobile.CallSnapshot

/**
 * Draws [content] and, over it while a call rings in, who is calling with Accept and Decline; over
 * it while my call rings out or runs, that call.
 */
@Composable
fun CallOverlay(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize()) {
        content()
        // This read goes through Compose state that a background loop refreshes every 500 ms, so
        // the overlay redraws as the call changes. The first read also starts that loop.
        val call = DeskCalls.snapshot
        // remoteRinging marks my own call ringing at the other end; only an incoming ring is answered here.
        if (call != null && call.phase == CallPhase.RINGING && !call.remoteRinging) {
            Surface(Modifier.align(Alignment.Center), shape = RoundedCornerShape(16.dp), shadowElevation = 8.dp) {
                Column(
                    Modifier.padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A blank peer name shows as "Someone", so the card never reads " is calling".
                    Text("${call.peerName.ifBlank { "Someone" }} is calling", style = MaterialTheme.typography.titleLarge)
                    Text(if (call.isVideo) "Video call" else "Voice call", color = MaterialTheme.colorScheme.onSurfaceVariant)
                    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                        // Solid fills in fixed colours with white text, whatever the theme.
                        Button(
                            onClick = { runCatching { Desk.client.deskCall(CallInput.Decline) } },
                            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFB3261E), contentColor = Color.White),
                        ) { Text("Decline") }
                        Button(
                            onClick = { runCatching { Desk.client.deskCall(CallInput.Accept) } },
                            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF2E7D32), contentColor = Color.White),
                        ) { Text("Accept") }
                    }
                }
            }
        }
        // My own call, ringing out or running; a voice room is left from its line in the room.
        if (call != null && !call.isRoom && (call.phase == CallPhase.ACTIVE || call.remoteRinging)) RunningCall(call)
    }
}

/** The running call over the chat (hang up, minimize, share screen), or its banner once minimized. */
@Composable
private fun BoxScope.RunningCall(call: CallSnapshot) {
    // The banner needs this call's own entry in the core's ongoing list, matched by call id. A
    // minimized call with no matching entry still shows the full card below.
    val ongoing = call.ongoing.firstOrNull { it.callId == call.callId }
    if (call.minimized && ongoing != null) {
        Box(Modifier.align(Alignment.TopCenter)) { OngoingCallBanner(ongoing) }
        return
    }
    var picking by remember { mutableStateOf(false) }
    // Keyed on `callId` and `picking`, the share state is read once per call and again each time
    // the picker opens or closes. Sharing started or stopped from the picker therefore shows after
    // it closes. Any other change waits for the next key change. A failed read gives null.
    val share = remember(call.callId, picking) { runCatching { Desk.client.deskShareState() }.getOrNull() }
    Surface(Modifier.align(Alignment.Center), shape = RoundedCornerShape(16.dp), shadowElevation = 8.dp) {
        Column(
            Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                if (call.remoteRinging) "Calling ${call.peerName}…" else "In a call with ${call.peerName}",
                style = MaterialTheme.typography.titleLarge,
            )
            Text(if (call.isVideo) "Video call" else "Voice call", color = MaterialTheme.colorScheme.onSurfaceVariant)
            // With a null share state, neither the "Sharing" line nor the error line appears.
            if (share?.sharing == true) Text("Sharing ${share.sourceName}")
            share?.error?.takeIf { it.isNotEmpty() }?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // While my call still rings out, only Hang up is offered. Sharing and minimizing
                // appear once the call runs.
                if (!call.remoteRinging) {
                    OutlinedButton(onClick = { picking = true }) { Text("Share screen") }
                    OutlinedButton(onClick = { DeskCalls.minimize(true) }) { Text("Minimize") }
                }
                Button(
                    onClick = { runCatching { Desk.client.deskCall(CallInput.HangUp) } },
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFB3261E), contentColor = Color.White),
                ) { Text("Hang up") }
            }
        }
    }
    // The picker is drawn outside the card. Closing it sets `picking` back to false, which re-keys
    // the share-state read above.
    if (picking) SharePickerDialog(onClose = { picking = false })
}
