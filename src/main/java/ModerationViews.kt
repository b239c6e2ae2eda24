/*
 * Compose dialogs for reporting a message, working a room's moderation cases and appealing my own
 * reports, opened from room info through ModerationButtons. Each dialog keeps its own remembered
 * state and calls DeskMore or Desk, which return a Result: success updates that state, often
 * bumping a rev counter so remembered queries run again, while failure turns the error into a
 * sentence shown in red. The moderator dialog and the About me dialog both show cases through
 * CaseBody and caseLine. The transparency export leaves the dialog through saveExport, which asks
 * for a file with an AWT save dialog.
 */
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.awt.FileDialog
import java.awt.Frame
import java.io.File
import java.text.SimpleDateFormat
import uniffi.tern_mobile.MessageView
import uniffi.tern_mobile.ModAppealStatus
import uniffi.tern_mobile.ModCase
import uniffi.tern_mobile.ModGround
import uniffi.tern_mobile.ModOutcome
import uniffi.tern_mobile.ModStatus
import uniffi.tern_mobile.ModTriageHint
import uniffi.tern_mobile.SpaceView

/** Reports [m] to the room's moderators with a reason, then offers the mail to Tern's abuse address. */
@Composable
fun ReportDialog(spaceId: String, channelId: String, m: MessageView, onClose: () -> Unit) {
    // The reason is trimmed before sending, so "  spam " is filed as "spam".
    var reason by remember { mutableStateOf("") }
    // Null until the report succeeds; once set, the dialog becomes the confirmation view: title
    // "Reported", Done instead of Report, and no Cancel.
    var filed by remember { mutableStateOf<ModCase?>(null) }
    var note by remember { mutableStateOf<String?>(null) }
    // Enter in the field and the Report button both call this lambda, so the blank check lives
    // here rather than only in the button's enabled flag.
    val report = {
        if (reason.isNotBlank()) {
            // On success the old note is cleared so an earlier failure doesn't linger under the
            // confirmation.
            DeskMore.reportCase(spaceId, channelId, m.id, reason.trim())
                .onSuccess { filed = it; note = null }.onFailure { note = it.sentence() }
        }
    }
    AlertDialog(
        onDismissRequest = onClose,
        title = { Text(if (filed == null) "Report message" else "Reported") },
        text = {
            Column(Modifier.width(440.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("${m.author}: ${m.body}", maxLines = 2, overflow = TextOverflow.Ellipsis, color = MaterialTheme.colorScheme.onSurfaceVariant)
                // Copied to a local val because a delegated property can't be smart-cast to
                // non-null.
                val case = filed
                if (case == null) {
                    OutlinedTextField(reason, { reason = it }, Modifier.fillMaxWidth().onEnter(report), label = { Text("Reason") }, singleLine = true)
                } else {
                    Text("The room's moderators have it (${case.queue} queue, ${case.priority} priority). You can also tell Tern at ${TernContact.ABUSE}.")
                    // TernContact.open reports whether a mail app took the link; on false the note
                    // names the report id so the user can write by hand.
                    TextButton(onClick = {
                        if (!TernContact.open(TernContact.reportUrl(case))) note = "No mail app opened here: write to ${TernContact.ABUSE} and name report ${case.reportId}."
                    }) { Text("Email ${TernContact.ABUSE}") }
                }
                // Shown in both states, so a failed mail hand-off appears under the confirmation
                // as well.
                note?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        },
        confirmButton = {
            if (filed == null) TextButton(onClick = report, enabled = reason.isNotBlank()) { Text("Report") }
            else TextButton(onClick = onClose) { Text("Done") }
        },
        dismissButton = { if (filed == null) TextButton(onClick = onClose) { Text("Cancel") } },
    )
}

/** Room info's way to the room's moderation and to my own reports in it ("About me"). */
@Composable
fun ModerationButtons(room: SpaceView) {
    // The two flags are independent; each dialog clears only its own flag when it closes.
    var moderation by remember { mutableStateOf(false) }
    var aboutMe by remember { mutableStateOf(false) }
    Row {
        TextButton(onClick = { moderation = true }) { Text("Moderation") }
        TextButton(onClick = { aboutMe = true }) { Text("About me") }
    }
    // Closing removes the dialog from composition, so its remembered fields and hints start fresh
    // when it is opened again.
    if (moderation) ModerationDialog(room) { moderation = false }
    if (aboutMe) AboutMeDialog(room) { aboutMe = false }
}

/** A case's headline: its status, its appeal, its queue and priority. */
private fun caseLine(c: ModCase) =
    "${statusLabel(c.status)} · appeal ${c.appealStatus.name.lowercase()} · ${c.queue} queue, ${c.priority} priority"

/** The reported message as the case keeps it. */
@Composable
private fun CaseBody(c: ModCase) {
    Text(caseLine(c), fontWeight = FontWeight.SemiBold)
    Text("#${c.channelName} · ${c.author}: ${c.excerpt}", maxLines = 2, overflow = TextOverflow.Ellipsis)
    Text("Reported by ${c.reporter}: ${c.reasonText}", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
}

/**
 * The room's moderation: its cases with decide, reverse, answer-appeal and the triage hint, the
 * log, and the transparency export saved to a file. Decisions take the facts, rule and ground above.
 */
@Composable
fun ModerationDialog(room: SpaceView, onClose: () -> Unit) {
    // Refresh counter: cases and log are re-read, synchronously during composition, each time an
    // action succeeds and bumps it.
    var rev by remember { mutableIntStateOf(0) }
    val cases = remember(rev) { DeskMore.cases(room.id) }
    val log = remember(rev) { DeskMore.log(room.id) }
    var facts by remember { mutableStateOf("") }
    // Rule and ground persist across decisions; only facts are cleared after a success.
    var rule by remember { mutableStateOf("house-rules") }
    var ground by remember { mutableStateOf(ModGround.TERMS) }
    var note by remember { mutableStateOf<String?>(null) }
    // Only one hint is kept at a time; fetching another replaces it, so the earlier one disappears
    // from its case.
    var hint by remember { mutableStateOf<ModTriageHint?>(null) }
    var saved by remember { mutableStateOf<String?>(null) }
    // Shared outcome handler for decide, reverse and answer-appeal: success refreshes and clears
    // facts, failure keeps the facts typed so the moderator can retry. The trailing Unit makes the
    // lambda's type (Result<Unit>) -> Unit.
    val act = { r: Result<Unit> -> r.onSuccess { rev++; facts = ""; note = null }.onFailure { note = it.sentence() }; Unit }
    // Created once per dialog; format accepts the Long atMs as epoch milliseconds and uses the
    // default time zone.
    val time = remember { SimpleDateFormat("yyyy-MM-dd HH:mm") }
    AlertDialog(
        onDismissRequest = onClose,
        title = { Text("Moderation · ${room.name}") },
        text = {
            Column(
                Modifier.width(620.dp).heightIn(max = 600.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    OutlinedTextField(facts, { facts = it }, Modifier.weight(1f), label = { Text("Facts found") }, singleLine = true)
                    OutlinedTextField(rule, { rule = it }, Modifier.width(160.dp), label = { Text("Rule") }, singleLine = true)
                }
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text("Ground")
                    // One chip per ModGround entry, exactly one selected; the selection is what
                    // decide sends.
                    ModGround.entries.forEach { FilterChip(selected = ground == it, onClick = { ground = it }, label = { Text(it.name.lowercase()) }) }
                }
                note?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                Text("Cases · ${cases.size}", style = MaterialTheme.typography.titleSmall)
                if (cases.isEmpty()) Text("No reports in this room.", color = MaterialTheme.colorScheme.onSurfaceVariant)
                cases.forEach { c ->
                    Column(
                        Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(8.dp)).padding(8.dp),
                    ) {
                        CaseBody(c)
                        Row {
                            // OPEN and RESTORED cases get Dismiss and Remove; every other status
                            // gets Reverse instead.
                            if (c.status == ModStatus.OPEN || c.status == ModStatus.RESTORED) {
                                // Each decision sends whatever facts, rule and ground are in the
                                // fields above at the moment of the click.
                                TextButton(onClick = { act(DeskMore.decide(room.id, c.reportId, ModOutcome.DISMISS, ground, rule, facts)) }) { Text("Dismiss") }
                                TextButton(onClick = { act(DeskMore.decide(room.id, c.reportId, ModOutcome.REMOVE, ground, rule, facts)) }) { Text("Remove") }
                            } else {
                                TextButton(onClick = { act(DeskMore.reverse(room.id, c.reportId, facts)) }) { Text("Reverse") }
                            }
                            // Appeal answers appear only while an appeal is FILED, beside the
                            // status buttons rather than replacing them.
                            if (c.appealStatus == ModAppealStatus.FILED) {
                                TextButton(onClick = { act(DeskMore.answerAppeal(room.id, c.reportId, true, facts)) }) { Text("Grant appeal") }
                                TextButton(onClick = { act(DeskMore.answerAppeal(room.id, c.reportId, false, facts)) }) { Text("Uphold") }
                            }
                            // Triage changes nothing on the desk, so it doesn't bump rev; it only
                            // stores the hint.
                            TextButton(onClick = {
                                DeskMore.triage(room.id, c.reportId).onSuccess { hint = it; note = null }.onFailure { note = it.sentence() }
                            }) { Text("Triage hint") }
                        }
                        // Shows the stored hint only under the case it was asked for.
                        hint?.takeIf { it.reportId == c.reportId }?.let { h ->
                            Text("${h.note} (${if (h.usedModel) "by a model" else "no model on this desk: ${h.generatedBy}"})", fontSize = 12.sp)
                            Text(h.caveat, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                        }
                    }
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Log · ${log.size}", Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
                    // The AWT file dialog is modal, so this click handler blocks until the user
                    // saves or cancels.
                    TextButton(onClick = { saved = saveExport(room) }) { Text("Export…") }
                }
                // The result line stays until the next export replaces it.
                saved?.let { Text(it, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant) }
                log.forEach {
                    Text(
                        "${time.format(it.atMs)} · ${it.action} · report ${it.reportId.take(8)}" + if (it.facts.isNotEmpty()) " · ${it.facts}" else "",
                        fontSize = 12.sp,
                    )
                }
            }
        },
        confirmButton = { TextButton(onClick = onClose) { Text("Close") } },
    )
}

/** Asks where to save the room's transparency export (JSON lines) and writes it there; says what became of it. */
private fun saveExport(room: SpaceView): String {
    // If the export can't be produced, its error sentence is returned and no file dialog is shown.
    val text = DeskMore.export(room.id).getOrElse { return it.sentence() }
    val d = FileDialog(null as Frame?, "Save the transparency export", FileDialog.SAVE).apply {
        // Suggested file name; the user may change it.
        file = "transparency.jsonl"
        isVisible = true
    }
    // file is null when the user cancels the dialog.
    val name = d.file ?: return "The export was not saved."
    val f = File(d.directory, name)
    // Counts non-blank lines, so "a\nb\n" splits into "a", "b" and "" and is reported as 2 lines;
    // a write error becomes its sentence.
    return runCatching { f.writeText(text) }
        .fold({ "Saved ${text.lines().count { it.isNotBlank() }} lines to $f." }, { it.sentence() })
}

/** About me: the reports I made in this room, with an appeal where I may make one. */
@Composable
fun AboutMeDialog(room: SpaceView, onClose: () -> Unit) {
    // Bumped after a successful appeal so the case list, and each case's iCanAppeal flag, are read
    // again.
    var rev by remember { mutableIntStateOf(0) }
    val mine = remember(rev) { Desk.myCases(room.id) }
    // One reason field serves every appealable case; it is cleared after any successful appeal.
    var why by remember { mutableStateOf("") }
    var note by remember { mutableStateOf<String?>(null) }
    AlertDialog(
        onDismissRequest = onClose,
        title = { Text("About me · ${room.name}") },
        text = {
            Column(
                Modifier.width(520.dp).heightIn(max = 560.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                if (mine.isEmpty()) Text("You have reported nothing in this room.", color = MaterialTheme.colorScheme.onSurfaceVariant)
                // The reason field appears only when at least one case here can be appealed.
                if (mine.any { it.iCanAppeal }) {
                    OutlinedTextField(why, { why = it }, Modifier.fillMaxWidth(), label = { Text("Why the decision should change") }, singleLine = true)
                }
                note?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                mine.forEach { c ->
                    Column(
                        Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(8.dp)).padding(8.dp),
                    ) {
                        CaseBody(c)
                        // Sends the trimmed text of the shared field for this case's report id.
                        if (c.iCanAppeal) {
                            TextButton(onClick = {
                                DeskMore.appeal(room.id, c.reportId, why.trim())
                                    .onSuccess { rev++; why = ""; note = null }.onFailure { note = it.sentence() }
                            }) { Text("Appeal") }
                        }
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = onClose) { Text("Close") } },
    )
}
