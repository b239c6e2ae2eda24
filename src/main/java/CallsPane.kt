/*
 * Builds the desktop calls interface in Compose: a call history dialog, a diagnostics dialog with
 * a connection test, a microphone and speaker picker, a strip for the running call and a row for
 * one voice room. None of these composables holds call data of its own; each reads and drives the
 * shared DeskCalls, DeskVoice, SoundDevices and Desk objects directly. The history dialog opens
 * the sound and diagnostics dialogs through local flags, and each sub-dialog clears its own flag
 * when closed. Diagnostics and device lists are read once when a dialog opens and re-read only
 * when a button or a choice asks for it.
 */
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import uniffi.tern_mobile.CallOutcome
import uniffi.tern_mobile.CallPhase
import uniffi.tern_mobile.CallView
import uniffi.tern_mobile.DeskAudioDevice
import uniffi.tern_mobile.DeskAudioKind
import uniffi.tern_mobile.OngoingCall
import uniffi.tern_mobile.VoiceRoomView

/**
 * Builds the one-line summary of a history row from its direction, media and outcome. For example,
 * an outgoing completed video call of 125 seconds reads "Outgoing video · 2:05", and one of 45
 * seconds reads "Outgoing video · 45s".
 */
fun callOutcomeLine(row: CallView): String {
    val kind = if (row.video) "video" else "voice"
    // A negative duration is clamped to 0 and shown as "0s". From 60 seconds on, the value
    // switches to minutes and zero-padded seconds, with no hour field, so 3725 seconds shows as
    // "62:05".
    val dur = row.durationSecs.coerceAtLeast(0L).let { s ->
        if (s >= 60) "%d:%02d".format(s / 60, s % 60) else "${s}s"
    }
    // The when is the function's return value, so it must cover every CallOutcome. Adding a
    // constant to that enum stops this from compiling until a branch is written for it.
    return when (row.outcome) {
        CallOutcome.COMPLETED ->
            "${if (row.outgoing) "Outgoing" else "Incoming"} $kind · $dur"
        // For incoming calls, both no-answer and cancelled render the same "Missed" text. Only the
        // outgoing side tells the two apart.
        CallOutcome.NO_ANSWER -> if (row.outgoing) "No answer" else "Missed $kind call"
        CallOutcome.CANCELLED -> if (row.outgoing) "Cancelled" else "Missed $kind call"
        CallOutcome.BUSY -> if (row.outgoing) "Busy" else "Missed while you were on a call"
        CallOutcome.DECLINED -> if (row.outgoing) "Declined" else "You declined"
        CallOutcome.FAILED -> "Didn't connect"
    }
}

/** The call history, with the sound device and diagnostics dialogs one click away. */
@Composable
fun CallsDialog(onOpenRoom: (String) -> Unit, onClose: () -> Unit) {
    // The history is read once, when the dialog first composes. Calls that end while the dialog
    // stays open do not appear until it is reopened.
    val log = remember { DeskCalls.history() }
    var devicesOpen by remember { mutableStateOf(false) }
    var diagnosticsOpen by remember { mutableStateOf(false) }
    // Keyed on Unit, so the history is marked seen once each time the dialog enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) { CallsSeen.markSeen() }
    // Recomputed on each recomposition. A null snapshot or null phase counts as not busy, because
    // the comparison is with true.
    val busy = DeskCalls.snapshot?.phase?.let { it != CallPhase.IDLE } == true

    /** Calls a history row back, unless there is no call engine or a call is already running. */
    fun callBack(row: CallView, video: Boolean) {
        // Uses the busy value from the composition this closure was created in. Without a call
        // engine the click simply returns, although the buttons stay enabled.
        if (!DeskCalls.available || busy) return
        // When the row rang everyone, null is passed instead of the peer. Otherwise the row's peer
        // is passed, so the same audience is called again with the chosen media.
        DeskCalls.place(row.spaceId, row.peer.takeUnless { row.ringEveryone }, video = video)
        // The dialog closes right after placing the call, so the history does not stay on top of
        // the call.
        onClose()
    }

    // The title row holds the dialog name, which takes all spare width through its weight,
    // followed by the two buttons that open the sub-dialogs.
    AlertDialog(
        onDismissRequest = onClose,
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Calls", modifier = Modifier.weight(1f))
                TextButton(onClick = { devicesOpen = true }) { Text("Microphone and speaker") }
                TextButton(onClick = { diagnosticsOpen = true }) { Text("Diagnostics") }
            }
        },
        text = {
            Column(modifier = Modifier.width(560.dp)) {
                // This warning is informational only. The rows below stay clickable either way.
                if (!DeskCalls.available) {
                    Text(
                        "This build of Tern has no call engine, so calls from this list ring from your phone instead.",
                        color = MaterialTheme.colorScheme.error,
                        fontSize = 12.sp,
                    )
                }
                if (log.isEmpty()) {
                    Text("No calls yet", style = MaterialTheme.typography.titleMedium)
                    Text(
                        "Voice and video calls are encrypted end to end. Start one from any room and it will be listed here.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                } else {
                    // The fixed height bounds the list, so a long history scrolls inside 420 dp
                    // instead of stretching the dialog.
                    LazyColumn(modifier = Modifier.height(420.dp)) {
                        items(log) { row ->
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier.fillMaxWidth(),
                            ) {
                                // Clicking the summary text, rather than the call buttons, opens
                                // the call's room and closes the history.
                                Text(
                                    callOutcomeLine(row),
                                    fontSize = 12.sp,
                                    modifier = Modifier
                                        .weight(1f)
                                        .clickable { onOpenRoom(row.spaceId); onClose() },
                                )
                                TextButton(onClick = { callBack(row, false) }) { Text("Voice") }
                                TextButton(onClick = { callBack(row, true) }) { Text("Video") }
                            }
                        }
                    }
                }
                // Shown below both the empty state and the list.
                Text(
                    "Call history is kept in the room it belongs to and syncs like messages do. A call you missed while this computer was off still appears here.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 11.sp,
                    modifier = Modifier.padding(top = 8.dp),
                )
            }
        },
        confirmButton = { TextButton(onClick = onClose) { Text("Close") } },
    )
    // Drawn after the history dialog, so each sub-dialog appears above it. Closing one only resets
    // its flag and leaves the history open.
    if (diagnosticsOpen) CallDiagnosticsDialog(onClose = { diagnosticsOpen = false })
    if (devicesOpen) SoundDevicesDialog(onClose = { devicesOpen = false })
}

/** The call diagnostics log, with a connection test. */
@Composable
fun CallDiagnosticsDialog(onClose: () -> Unit) {
    // The first load calls the client directly, and any exception becomes an empty list. Every
    // later update reads DeskCalls.diagnostics instead.
    var lines by remember { mutableStateOf(runCatching { Desk.client.callDiagnostics() }.getOrDefault(emptyList())) }
    var testing by remember { mutableStateOf(false) }
    var confirmReset by remember { mutableStateOf(false) }
    // A scope remembered for this dialog on the Default dispatcher. The test below launches on IO
    // inside it.
    val scope = remember { kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Default) }

    // Asks DeskCalls to refresh its copy first, then reads that copy into the state that drives
    // the list. Reading before the refresh would show the old log.
    fun reload() {
        DeskCalls.refreshDiagnostics()
        lines = DeskCalls.diagnostics
    }

    AlertDialog(
        onDismissRequest = onClose,
        title = {},
        text = {
            Column(modifier = Modifier.width(640.dp)) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Disabled while a test runs, so only one test is started from this dialog at
                    // a time.
                    Button(
                        enabled = !testing,
                        onClick = {
                            testing = true
                            scope.launch(kotlinx.coroutines.Dispatchers.IO) {
                                // The test's result and any exception are discarded. Its outcome
                                // reaches the user only through the log that reload reads next.
                                // Because runCatching swallows failures, testing is reset even
                                // when the test throws.
                                runCatching { Desk.client.callTestConnection() }
                                reload()
                                testing = false
                            }
                        },
                    ) { Text(if (testing) "Testing…" else "Test a connection") }
                    // Only raises the confirmation. The rebuild itself runs from the confirm
                    // dialog further down.
                    OutlinedButton(onClick = { confirmReset = true }) { Text("Rebuild no-call cache") }
                    TextButton(onClick = { reload() }) {
                        Text("Refresh")
                    }
                    // Clears both the stored diagnostics and the local copy. Clearing only one
                    // would leave the list out of step with the store until the next reload.
                    TextButton(onClick = { DeskCalls.clearDiagnostics(); lines = emptyList() }) {
                        Text("Clear")
                    }
                }
                Text(
                    "The test asks the call server for a pass with a throwaway identity, connects to it and listens to your microphone for a second. Every step is written into the log below.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 11.sp,
                    modifier = Modifier.padding(vertical = 6.dp),
                )
                Surface(
                    color = MaterialTheme.colorScheme.surfaceVariant,
                    shape = androidx.compose.foundation.shape.RoundedCornerShape(8.dp),
                    modifier = Modifier.fillMaxWidth().height(380.dp),
                ) {
                    if (lines.isEmpty()) {
                        Text(
                            "No diagnostics yet. Press “Test a connection”.",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 12.sp,
                            modifier = Modifier.padding(10.dp),
                        )
                    } else {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(horizontal = 10.dp, vertical = 6.dp),
                        ) {
                            // Shows the newest line first by indexing from the end. With 5 lines,
                            // row 0 shows lines[4] and row 4 shows lines[0].
                            items(lines.size) { i ->
                                // Shown last line first.
                                val line = lines[lines.size - 1 - i]
                                Text(
                                    line,
                                    fontSize = 11.sp,
                                    color = when {
                                        // An error prefix is checked before the success phrase, so
                                        // a line matching both is shown in the error color.
                                        line.startsWith("error") -> MaterialTheme.colorScheme.error
                                        line.contains("connection engine up") -> Color(0xFF2E7D32)
                                        else -> MaterialTheme.colorScheme.onSurface
                                    },
                                )
                            }
                        }
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = onClose) { Text("Close") } },
    )
    // A second dialog stacked above the diagnostics. Confirming rebuilds the cache, re-reads the
    // log and closes only this confirmation.
    if (confirmReset) AlertDialog(
        onDismissRequest = { confirmReset = false },
        title = {},
        text = {},
        confirmButton = {
            Button(
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFB3261E)),
                onClick = {
                    DeskCalls.rebuildNoCallCache()
                    lines = DeskCalls.diagnostics
                    confirmReset = false
                },
            ) { Text("Rebuild") }
        },
        dismissButton = { TextButton(onClick = { confirmReset = false }) { Text("Cancel") } },
    )
}

/** Choosable rows for one kind of device: a default entry then one row per device. */
@Composable
private fun DeviceChoices(
    title: String,
    kind: DeskAudioKind,
    devices: List<DeskAudioDevice>,
    chosen: String,
    onChosen: (String) -> Unit,
) {
    Text(title, fontWeight = FontWeight.SemiBold)
    // A default entry is put before the real devices. Its id is compared with chosen in the same
    // way as theirs, so exactly the matching options get the filled marker.
    val options = listOf(DeskAudioDevice("", "System default")) + devices
    for (d in options) {
        val isChosen = d.id == chosen
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { if (!isChosen) onChosen(SoundDevices.choose(kind, d.id, d.name)) }
                .padding(vertical = 2.dp),
        ) {
            Text(
                (if (isChosen) "●" else "○") + "  ",
                color = if (isChosen) MaterialTheme.colorScheme.primary
                else MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp,
            )
            Text(
                d.name,
                fontSize = 12.sp,
                fontWeight = if (isChosen) FontWeight.SemiBold else FontWeight.Normal,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
    // The default entry is still listed and selectable when no device of this kind was found. This
    // line only adds a warning beneath it.
    if (devices.isEmpty()) {
        Text(
            "None found.",
            color = MaterialTheme.colorScheme.error,
            fontSize = 12.sp,
        )
    }
}

/** Microphone and speaker: choose the devices for calls, or see what the system offers. */
@Composable
fun SoundDevicesDialog(onClose: () -> Unit) {
    // The engine is kept in state so a choice can re-read it and move the markers. The device
    // lists and diagnosis line below are read only once per opening.
    var engine by remember { mutableStateOf(SoundDevices.engine()) }
    var result by remember { mutableStateOf("") }
    val inputs = remember { SoundDevices.inputs() }
    val outputs = remember { SoundDevices.outputs() }
    val diagnosis = remember { SoundDevices.engineLine() }
    // Null means no settings pane has been tried yet, true means the last attempt opened one and
    // false means it failed. Only false shows the message at the bottom, and a later success hides
    // it again.
    var paneOpened by remember { mutableStateOf<Boolean?>(null) }
    AlertDialog(
        onDismissRequest = onClose,
        title = {},
        text = {
            Column(
                modifier = Modifier
                    .width(520.dp)
                    .verticalScroll(androidx.compose.foundation.rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // Copied to a local value so the null and availability checks smart-cast; the
                // delegated state property cannot be smart-cast.
                val e = engine
                if (e != null && e.available) {
                    Text(
                        "Choose the microphone and speaker for calls. A change applies at once, also during a call, and is kept for next time. Voice notes use the system's default microphone.",
                        fontSize = 13.sp,
                    )
                    // After a choice, the message from SoundDevices is stored for display and the
                    // engine is re-read, so the filled marker moves to the new device.
                    DeviceChoices(
                        "Microphone",
                        DeskAudioKind.MICROPHONE,
                        e.microphones,
                        e.chosenMicrophone,
                    ) { result = it; engine = SoundDevices.engine() }
                    DeviceChoices(
                        "Speaker or headphones",
                        DeskAudioKind.SPEAKER,
                        e.speakers,
                        e.chosenSpeaker,
                    ) { result = it; engine = SoundDevices.engine() }
                    if (e.note.isNotEmpty()) {
                        Text(e.note, color = MaterialTheme.colorScheme.error, fontSize = 12.sp)
                    }
                    if (result.isNotEmpty()) {
                        Text(result, color = MaterialTheme.colorScheme.primary, fontSize = 12.sp)
                    }
                } else {
                    // No choice from the engine: explain the system defaults and list
                    // the devices the system reports.
                    val why = e?.note?.takeIf { it.isNotEmpty() }?.let { " ($it)" } ?: ""
                    // Shown when the engine is missing or reports no choice. The engine's note, if
                    // any, is appended in parentheses.
                    Text(
                        "Calls and voice notes use this computer's default microphone and speaker. " +
                            "To use a headset or another microphone, make it the default in the system's Sound settings; " +
                            "a call picks it up the next time it starts.$why",
                        fontSize = 13.sp,
                    )
                    Text("Microphones", fontWeight = FontWeight.SemiBold)
                    if (inputs.isEmpty()) {
                        Text("None found.", color = MaterialTheme.colorScheme.error, fontSize = 12.sp)
                    }
                    // These names come from the lists read when the dialog opened. Devices plugged
                    // in later appear only after reopening.
                    for (name in inputs) Text("• $name", fontSize = 12.sp)
                    Text("Speakers and headphones", fontWeight = FontWeight.SemiBold)
                    if (outputs.isEmpty()) {
                        Text("None found.", color = MaterialTheme.colorScheme.error, fontSize = 12.sp)
                    }
                    for (name in outputs) Text("• $name", fontSize = 12.sp)
                    // Shows only the text after the first "audio devices:" marker. For example,
                    // "audio devices: A, B" becomes "A, B". If the marker is absent, the whole
                    // line is kept.
                    diagnosis?.let {
                        Text(
                            "Call engine saw: ${it.substringAfter("audio devices:").trim()}",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 11.sp,
                        )
                    }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Re-reads the engine at click time rather than using the displayed copy.
                    // Without an available engine the click does nothing and shows no message.
                    OutlinedButton(onClick = {
                        val current = SoundDevices.engine()
                        if (current != null && current.available) {
                            SoundDevices.recover(current.chosenMicrophone)
                        }
                    }) { Text("Re-open sound devices") }
                    TextButton(onClick = { SoundDevices.sync() }) {
                        Text("Switch to the system's current device")
                    }
                }
                // The system's own panes, where its default devices and the microphone permission are set.
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Each button records whether its pane opened, which drives the message below.
                    TextButton(onClick = { paneOpened = SoundDevices.openSoundSettings() }) { Text("Sound settings") }
                    TextButton(onClick = { paneOpened = SoundDevices.openMicPrivacy() }) { Text("Microphone permission") }
                }
                if (paneOpened == false) {
                    Text("This system has no settings pane Tern can open.", color = MaterialTheme.colorScheme.error, fontSize = 12.sp)
                }
            }
        },
        confirmButton = { TextButton(onClick = onClose) { Text("Close") } },
    )
}

/** A strip at the top showing the running call, how long it has run and who is in it. */
@Composable
fun OngoingCallBanner(call: OngoingCall) {
    // A ticking clock for the elapsed time. Keying the effect on callId restarts the ticker for a
    // new call, and the loop stops at its delay when the banner leaves composition.
    val now = remember { mutableStateOf(System.currentTimeMillis()) }
    LaunchedEffect(call.callId) {
        while (true) {
            kotlinx.coroutines.delay(1_000)
            now.value = System.currentTimeMillis()
        }
    }
    // Whole seconds since the call began, clamped at 0 in case sinceMs is ahead of the local
    // clock. For example, 95,000 ms gives 95 seconds, shown as "1:35". Minutes are not wrapped
    // into hours.
    val elapsed = ((now.value - call.sinceMs) / 1_000).coerceAtLeast(0L)
    // The room name is looked up once per spaceId. An unknown room yields an empty name, and the
    // banner then leaves out that segment.
    val roomName = remember(call.spaceId) {
        Desk.rooms().firstOrNull { it.id == call.spaceId }?.name.orEmpty()
    }
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
    Surface(
        color = Color(0xFF1E7A4D),
        shape = androidx.compose.foundation.shape.RoundedCornerShape(bottomStart = 10.dp, bottomEnd = 10.dp),
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Joins the media icon, the elapsed time, and the room name and participants when
            // present. Everything is kept to one line, with overflow cut by an ellipsis.
            Text(
                (if (call.video) "🎥" else "📞") +
                    " Active call · " +
                    "%d:%02d".format(elapsed / 60, elapsed % 60) +
                    (roomName.takeIf { it.isNotEmpty() }?.let { " · $it" } ?: "") +
                    (call.participants.takeIf { it.isNotEmpty() }?.joinToString(", ")?.let { " · $it" } ?: ""),
                color = Color.White,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Opening the call needs the call engine and is disabled without it. Ending the call
            // is always offered.
            Button(
                enabled = DeskCalls.available,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White,
                    contentColor = Color(0xFF1E7A4D),
                ),
                onClick = { openCallRoom(call) },
            ) { Text("Open") }
            TextButton(onClick = { hangUpCall(call) }, colors = ButtonDefaults.textButtonColors(contentColor = Color.White)) { Text("End") }
        }
    }
}
}

/** A voice room, who is inside it, and a button to join or leave it. */
@Composable
fun VoiceRoomLine(spaceId: String, vr: VoiceRoomView) {
    // True only when this room is the one DeskVoice has joined, which picks between the Leave and
    // Join buttons and the note below.
    val inside = DeskVoice.joinedRoomId == vr.id
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // Lists the occupants' display names, or "empty" when nobody is inside.
        val who = when {
            vr.occupants.isEmpty() -> "empty"
            else -> vr.occupants.joinToString(", ") { it.name } + " inside"
        }
        Text("🎙️ ${vr.name} · $who", fontSize = 12.sp, modifier = Modifier.weight(1f))
        if (inside) {
            TextButton(onClick = { DeskVoice.leave() }) { Text("Leave") }
        } else {
            // Joining needs the call engine. Leaving does not, so Leave stays enabled even without
            // an engine.
            TextButton(
                enabled = DeskCalls.available,
                onClick = { DeskVoice.join(spaceId, vr) },
            ) { Text("Join") }
        }
    }
    if (inside) {
        Text(
            "You're in ${vr.name}. Nobody is rung; people who come in are heard.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 11.sp,
        )
    }
    // The refusal is read from DeskVoice without checking which room it concerns. Every voice room
    // line shows the same message while it is set.
    DeskVoice.refusal?.let {
        Text(it, color = MaterialTheme.colorScheme.error, fontSize = 11.sp)
    }
}
