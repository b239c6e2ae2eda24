/*
 * Draws poll and event cards from message bodies, the dialogs that compose and send them, a list
 * of pinned messages, and a bar for a channel's threads. PollKit parses each body and tallies
 * responses. Each vote or RSVP is written through PollKit.choose with a kind character, 'v' or
 * 'r', which must match the one given to PollKit.tally for that card or the counts will not show
 * it. Every click that writes calls bump() afterwards, even when the write fails, and a failure is
 * shown by setting ui.toast to the error's sentence(). The two composers send through
 * DeskBridge.App.sendMessage with a body built by PollKit, then close.
 */
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import uniffi.tern_mobile.MessageView

// ============ Polls & events (marker bubbles) ============

// Renders a poll or event message as its interactive card; returns
// false for any other message.
@Composable
fun MarkerBubble(m: MessageView, spaceId: String, channelId: String, fg: Color, ui: DeskUi, bump: () -> Unit): Boolean {
    // The poll check runs first, so a body that parses as both a poll and an event is drawn as a
    // poll. Returning true tells the caller that this function drew the bubble.
    PollKit.poll(m.body)?.let {
        PollBody(it, m, spaceId, channelId, fg, ui, bump)
        return true
    }
    PollKit.event(m.body)?.let {
        EventBody(it, m, spaceId, channelId, fg, ui, bump)
        return true
    }
    return false
}

/**
 * Draws one bar row per option, with the vote count on the right and a footer giving the total.
 */
@Composable
private fun PollBody(p: PollKit.Poll, m: MessageView, spaceId: String, channelId: String, fg: Color, ui: DeskUi, bump: () -> Unit) {
    // The tally is sized to the option count and read with the 'v' kind, so counts[i] lines up
    // with p.options[i]. mine is compared with each index to mark your own pick.
    val t = PollKit.tally(m, p.options.size, 'v')
    Column(Modifier.widthIn(min = 240.dp, max = 360.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("🗳️ Poll", color = fg.copy(alpha = 0.8f), fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
        Text(p.question, color = fg, fontWeight = FontWeight.SemiBold)
        p.options.forEachIndexed { i, opt ->
            val share = if (t.total > 0) t.counts[i].toFloat() / t.total else 0f
            // At most one option is marked, because mine holds a single index.
            val chosen = t.mine == i
            Box(
                Modifier.fillMaxWidth().height(34.dp).clip(RoundedCornerShape(6.dp))
                    .background(fg.copy(alpha = 0.08f))
                    .clickable {
                        // voteKey(i) names the option by its index. Clicking again, or clicking
                        // another option, goes through the same call, which is how a vote is
                        // changed.
                        PollKit.choose(spaceId, channelId, m, PollKit.voteKey(i), 'v')
                            .onFailure { ui.toast = it.sentence() }
                        bump()
                    },
            ) {
                // The bar behind the label: your pick darker than the
                // rest.
                Box(
                    Modifier.fillMaxHeight().fillMaxWidth(share.coerceAtLeast(0.02f))
                        .background(fg.copy(alpha = if (chosen) 0.28f else 0.14f)),
                )
                // The Row is drawn after the bar, so the label sits on top of it. The bar never
                // shrinks below 2% of the width, so an option with no votes still shows a sliver.
                Row(
                    Modifier.fillMaxWidth().fillMaxHeight().padding(horizontal = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The weight makes the label take whatever width is left and ellipsize, so the
                    // count beside it stays visible.
                    Text(
                        (if (chosen) "✓ " else "") + opt,
                        modifier = Modifier.weight(1f),
                        color = fg, fontSize = 13.sp, maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // The raw count is shown even when it is zero.
                    Text("${t.counts[i]}", color = fg, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                }
            }
        }
        // Only a total of exactly 1 drops the "s": 0 reads "0 votes" and 1 reads "1 vote".
        Text(
            "${t.total} vote${if (t.total == 1) "" else "s"} · click to vote or change your vote",
            color = fg.copy(alpha = 0.7f), fontSize = 11.sp,
        )
    }
}

/**
 * Shows the title, the time text and one pill per RSVP label, sharing PollKit.choose and tally
 * with polls but under the 'r' kind.
 */
@Composable
private fun EventBody(e: PollKit.Event, m: MessageView, spaceId: String, channelId: String, fg: Color, ui: DeskUi, bump: () -> Unit) {
    // The tally is sized to PollKit.rsvpLabels, so index i of the counts belongs to label i.
    val t = PollKit.tally(m, PollKit.rsvpLabels.size, 'r')
    Column(Modifier.widthIn(min = 220.dp, max = 360.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("📅 Event", color = fg.copy(alpha = 0.8f), fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
        Text(e.title, color = fg, fontWeight = FontWeight.SemiBold)
        Text(e.whenText, color = fg.copy(alpha = 0.85f), fontSize = 13.sp)
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.Top) {
            // Your own choice gets the darker pill, the same alpha as a chosen poll bar.
            PollKit.rsvpLabels.forEachIndexed { i, label ->
                Surface(
                    modifier = Modifier.clickable {
                        // rsvpKey(i) keys the response by the label's index, not by the label
                        // text.
                        PollKit.choose(spaceId, channelId, m, PollKit.rsvpKey(i), 'r')
                            .onFailure { ui.toast = it.sentence() }
                        bump()
                    },
                    shape = RoundedCornerShape(12.dp),
                    color = fg.copy(alpha = if (t.mine == i) 0.28f else 0.12f),
                ) {
                    // The count appears only once someone has responded. With two responses it
                    // reads as the label then 2, and with none it reads as the bare label.
                    Text(
                        if (t.counts[i] > 0) "$label ${t.counts[i]}" else label,
                        modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                        color = fg, fontSize = 12.sp, fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        }
    }
}

// Poll composer: a question and two to four options.
@Composable
fun NewPollDialog(spaceId: String, channelId: String, ui: DeskUi, onClose: () -> Unit) {
    // Both states are remembered, so typed text survives recomposition but starts fresh each time
    // the dialog opens.
    val question = remember { androidx.compose.runtime.mutableStateOf("") }
    val options = remember { androidx.compose.runtime.mutableStateListOf("", "") }
    // This is recomputed on each recomposition. Options are trimmed and blank ones dropped, so
    // ["a", " ", ""] gives ["a"] and Send stays disabled. Only these trimmed values are sent,
    // while the question is sent as typed.
    val filled = options.map { it.trim() }.filter { it.isNotEmpty() }
    AlertDialog(
        onDismissRequest = onClose,
        title = { Text("New poll") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                OutlinedTextField(
                    value = question.value, onValueChange = { question.value = it },
                    label = { Text("Question") }, singleLine = true, modifier = Modifier.fillMaxWidth(),
                )
                options.forEachIndexed { i, v ->
                    OutlinedTextField(
                        value = v, onValueChange = { options[i] = it },
                        label = { Text("Option ${i + 1}") }, singleLine = true, modifier = Modifier.fillMaxWidth(),
                    )
                }
                // The dialog starts with two fields and adds one per click, up to four. There is
                // no way to remove a field.
                if (options.size < 4) {
                    TextButton(onClick = { options.add("") }) { Text("+ option") }
                }
                Text(
                    "Everyone in the room can vote, and can change their vote. Votes are end-to-end encrypted like every message.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp,
                )
            }
        },
        confirmButton = {
            Button(
                enabled = question.value.isNotBlank() && filled.size >= 2,
                onClick = {
                    DeskBridge.App.sendMessage(
                        spaceId, channelId, PollKit.pollBody(question.value, filled),
                        emptyList(), null,
                    ).onFailure { ui.toast = it.sentence() }
                    onClose()
                },
            ) { Text("Send") }
        },
        dismissButton = { TextButton(onClick = onClose) { Text("Cancel") } },
    )
}

// Event composer: a title and a start time typed as yyyy-MM-dd HH:mm,
// defaulting to an hour from now.
@Composable
fun NewEventDialog(spaceId: String, channelId: String, ui: DeskUi, onClose: () -> Unit) {
    // Non-lenient parsing rejects out-of-range fields, such as month 13, instead of rolling them
    // over. The format uses the device's default time zone.
    val fmtIn = remember { java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").apply { isLenient = false } }
    val title = remember { androidx.compose.runtime.mutableStateOf("") }
    // The default is the current time plus 3,600,000 ms, which is one hour, formatted in the same
    // pattern the parser expects.
    val whenRaw = remember { androidx.compose.runtime.mutableStateOf(fmtIn.format(java.util.Date(System.currentTimeMillis() + 3_600_000))) }
    // The value is keyed on the raw text, so it is re-parsed only when the text changes. The text
    // is trimmed first, and any parse failure becomes null. A null both marks the field as an
    // error and disables Send, and that guard is what the parsed!! in the Send handler leans on.
    val parsed = remember(whenRaw.value) { runCatching { fmtIn.parse(whenRaw.value.trim()) }.getOrNull() }
    AlertDialog(
        onDismissRequest = onClose,
        title = { Text("New event") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                OutlinedTextField(
                    value = title.value, onValueChange = { title.value = it },
                    label = { Text("What") }, singleLine = true, modifier = Modifier.fillMaxWidth(),
                )
                OutlinedTextField(
                    value = whenRaw.value, onValueChange = { whenRaw.value = it },
                    label = { Text("When (YYYY-MM-DD HH:MM)") }, singleLine = true,
                    isError = parsed == null, modifier = Modifier.fillMaxWidth(),
                )
                // The parsed time is echoed back in the locale's medium date and short time, so
                // the user can check how their entry was read.
                parsed?.let {
                    Text(
                        java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT).format(it),
                        fontSize = 12.sp,
                    )
                }
                Text(
                    "Everyone in the room can RSVP going, maybe, or can’t — encrypted like every message.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp,
                )
            }
        },
        confirmButton = {
            Button(
                enabled = title.value.isNotBlank() && parsed != null,
                onClick = {
                    DeskBridge.App.sendMessage(
                        spaceId, channelId, PollKit.eventBody(title.value, parsed!!),
                        emptyList(), null,
                    ).onFailure { ui.toast = it.sentence() }
                    onClose()
                },
            ) { Text("Send") }
        },
        dismissButton = { TextButton(onClick = onClose) { Text("Cancel") } },
    )
}

// ============ Pinned ============

// Lists the channel's pinned messages.
@Composable
fun PinnedListDialog(pinned: List<MessageView>, canUnpin: Boolean, spaceId: String, channelId: String, ui: DeskUi, bump: () -> Unit, onClose: () -> Unit) {
    // The title shows the count, including 0, which shows "Nothing pinned" in place of the list.
    AlertDialog(
        onDismissRequest = onClose,
        title = { Text("Pinned · ${pinned.size}") },
        text = {
            if (pinned.isEmpty()) {
                Text("Nothing pinned in this channel.")
            } else {
                // The list gets a fixed 360dp height inside the dialog.
                LazyColumn(Modifier.height(360.dp)) { pinnedListItems(pinned, canUnpin, spaceId, channelId, bump, ui) }
            }
        },
        confirmButton = { TextButton(onClick = onClose) { Text("Close") } },
    )
}

// The pinned messages as list rows: a click opens the message's channel, Unpin (when allowed)
// takes the pin off.
fun LazyListScope.pinnedListItems(pinned: List<MessageView>, canUnpin: Boolean, spaceId: String, channelId: String, bump: () -> Unit, ui: DeskUi) {
    // Rows are keyed by message id, which keeps them stable as pins change. A LazyColumn does not
    // allow two items with the same key.
    items(pinned, key = { it.id }) { m ->
        Row(
            Modifier.fillMaxWidth().clickable { ui.spaceId = spaceId; ui.channelId = channelId }.padding(vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(m.author, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
                // A message with an empty body falls back to DeskNotices.noun(m) so the row is
                // never blank.
                Text(m.body.ifEmpty { DeskNotices.noun(m) }, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
            if (canUnpin) {
                // Unlike the other writes, this call is wrapped in runCatching to turn a thrown
                // error into a toast. bump() runs whether or not the unpin succeeded.
                TextButton(onClick = {
                    runCatching { Desk.client.unpinMessage(spaceId, channelId, m.id) }.onFailure { ui.toast = it.sentence() }
                    bump()
                }) { Text("Unpin") }
            }
        }
    }
}

// ============ Threads ============

// Bar over a channel with threads: says how many replies or side
// conversations there are, and toggles whether they're collapsed.
@Composable
fun ThreadModeBar(replies: Int, threads: Int, collapsed: Boolean, onToggle: () -> Unit) {
    // The text depends on the collapsed flag. Collapsed with replies=5 and threads=1, it reads "5
    // replies are in 1 thread". Expanded with threads=3, it reads "3 side conversations here".
    Surface(modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.surfaceVariant) {
        Row(Modifier.padding(horizontal = 12.dp, vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                "💬 " + if (collapsed) {
                    "$replies replies are in " + if (threads == 1) "1 thread" else "$threads threads"
                } else {
                    (if (threads == 1) "1 side conversation" else "$threads side conversations") + " here"
                },
                color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp,
                modifier = Modifier.weight(1f),
            )
            // onToggle is only invoked here. Flipping the collapsed state is up to the caller.
            TextButton(onClick = onToggle) {
                // The label names what pressing it will do.
                Text(if (collapsed) "Show $replies in line" else "Tuck threads away")
            }
        }
    }
}
