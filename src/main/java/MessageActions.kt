/*
 * Message-level actions and panes for the open channel: the strip and menu under each message, the
 * emoji picker, the thread bar and thread pane, the pinned and composer buttons, and the editing
 * line. Most core calls go through act, which turns a thrown refusal into DeskUi.toast and calls
 * bump so views keyed on rev read the core again. DeskUi fields pass selections between these
 * views: threadRoot opens ThreadPane, and editing with compose drives the composer and
 * EditingLine. ThreadPane clears threadRoot itself when its root is not among the open channel's
 * messages.
 */
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uniffi.tern_mobile.MemberRole
import uniffi.tern_mobile.MessageKind
import uniffi.tern_mobile.MessageView
import uniffi.tern_mobile.SpaceView
import uniffi.tern_mobile.ThreadMark

/** Runs [action] against the core; a refusal becomes the toast. The view is redrawn either way. */
private fun act(ui: DeskUi, bump: () -> Unit, action: () -> Unit) {
    // Any exception from action, including one rethrown from a Result with getOrThrow, ends up
    // here as the toast text.
    runCatching(action).onFailure { ui.toast = it.sentence() }
    // Bumped on failure too, so a half-applied change still shows as the core now has it.
    bump()
}

/** Whether I pin and unpin in [room]: its owners and admins do. */
private fun canPin(room: SpaceView) = room.myRole != MemberRole.MEMBER

/**
 * What a message shows under its text: its reactions (a click toggles mine), its thread mark,
 * pinned and edited, and the "⋯" menu: thread, react, pin, save, report ([onReport]), and for my own, edit.
 */
@Composable
fun MessageExtras(m: MessageView, room: SpaceView, channelId: String, mark: ThreadMark?, ui: DeskUi, bump: () -> Unit, onReport: () -> Unit) {
    var menu by remember { mutableStateOf(false) }
    var picking by remember { mutableStateOf(false) }
    // A poll's votes and an event's answers are reactions its card already counts.
    val marker = PollKit.poll(m.body) != null || PollKit.event(m.body) != null
    val small = MaterialTheme.colorScheme.onSurfaceVariant
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
        // Clicking a chip sends that same emoji again through Desk.react; getOrThrow lets its
        // failure reach act's toast.
        if (!marker) m.reactions.forEach { r ->
            Surface(
                Modifier.clickable { act(ui, bump) { Desk.react(room.id, channelId, m.id, r.emoji).getOrThrow() } },
                shape = RoundedCornerShape(10.dp),
                color = MaterialTheme.colorScheme.primary.copy(alpha = if (r.mine) 0.25f else 0.08f),
            ) { Text("${r.emoji} ${r.count}", Modifier.padding(horizontal = 6.dp, vertical = 2.dp), fontSize = 12.sp) }
        }
        // Shown only when the message has replies: 1 gives "1 reply", 3 gives "3 replies"; a click
        // opens this message's thread.
        mark?.takeIf { it.replyCount > 0u }?.let {
            Text(
                "💬 ${it.replyCount} repl${if (it.replyCount == 1u) "y" else "ies"}", Modifier.clickable { ui.threadRoot = m.id },
                fontSize = 12.sp, fontWeight = FontWeight.SemiBold, color = MaterialTheme.colorScheme.primary,
            )
        }
        // A mark with rootId set means this message is itself a reply; the click opens its root's
        // thread.
        mark?.rootId?.let { root -> Text("↳ in a thread", Modifier.clickable { ui.threadRoot = root }, fontSize = 11.sp, color = small) }
        if (m.pinned) Text("📌 pinned", fontSize = 11.sp, color = small)
        if (m.edited) Text("(edited)", fontSize = 11.sp, color = small)
        // Deleted messages get no menu at all.
        if (!m.deleted) Box {
            Text("⋯", Modifier.clickable { menu = true }.padding(horizontal = 6.dp), fontWeight = FontWeight.Bold, color = small)
            // Whether I saved it is read when the menu opens.
            val saved = remember(menu) { menu && runCatching { Desk.client.savedMessages() }.getOrDefault(emptyList()).any { it.messageId == m.id } }
            // Labels below use saved as read for this opening: remember(menu) recomputes each time
            // the menu toggles, yields false while closed, and treats a failed read as not saved.
            DropdownMenu(menu, onDismissRequest = { menu = false }) {
                // Every item closes the menu before running its action, so the menu is gone even
                // if the action opens a dialog or fails.
                val item: @Composable (String, () -> Unit) -> Unit = { label, onClick ->
                    DropdownMenuItem(text = { Text(label) }, onClick = { menu = false; onClick() })
                }
                // On a reply this opens the root's thread rather than starting a thread under the
                // reply.
                item("Reply in thread") { ui.threadRoot = mark?.rootId ?: m.id }
                item("React") { picking = true }
                // Only plain members are refused; owners and admins see Pin or Unpin.
                if (canPin(room)) {
                    // The choice follows m.pinned as drawn; act then refreshes so the label flips.
                    item(if (m.pinned) "Unpin" else "Pin") {
                        act(ui, bump) {
                            if (m.pinned) Desk.client.unpinMessage(room.id, channelId, m.id) else Desk.client.pinMessage(room.id, channelId, m.id)
                        }
                    }
                }
                // Toggles against the state read when the menu opened, so Save stars the message
                // and Unsave unstars it.
                item(if (saved) "Unsave" else "Save") { act(ui, bump) { Desk.client.setStarred(room.id, m.id, !saved) } }
                item("Report", onReport)
                // Edit puts the message id in editing, drops any reply target and loads the body
                // into the composer, which EditingLine then announces.
                if (m.mine && m.kind == MessageKind.TEXT && !marker) {
                    item("Edit") { ui.editing = m.id; ui.replyTo = null; ui.compose = m.body }
                }
            }
        }
    }
    if (picking) {
        EmojiPickerDialog(onClose = { picking = false }) { emoji ->
            picking = false
            // The picker is closed before the reaction is sent, so a refusal shows as a toast over
            // the message, not inside the dialog.
            act(ui, bump) { Desk.react(room.id, channelId, m.id, emoji).getOrThrow() }
        }
    }
}

/** The picker's entries for [query] (every one when blank), my [recent] emoji first. */
internal fun pickerEntries(query: String, recent: List<String>): List<EmojiCatalogDesk.Entry> {
    // A blank query takes the whole table; otherwise search, which trims the query itself.
    val found = if (query.isBlank()) EmojiCatalogDesk.all else EmojiCatalogDesk.search(query)
    // Each entry ranks by its place in recent, and any other emoji ranks recent.size. The sort is
    // stable, so equal ranks keep catalog order. With recent ["😂","👍"], 😂 ranks 0, 👍 ranks 1 and
    // every other emoji ranks 2. A recent emoji that the search does not match does not appear.
    return found.sortedBy { e -> recent.indexOf(e.emoji).let { if (it < 0) recent.size else it } }
}

/** The emoji picker: the table with its search, my recent emoji first. */
@Composable
fun EmojiPickerDialog(onClose: () -> Unit, onPick: (String) -> Unit) {
    var query by remember { mutableStateOf("") }
    // Read once per opening of the dialog, since this remember has no key.
    val recent = remember { DeskMore.recentEmoji().map { it.emoji } }
    val entries = remember(query) { pickerEntries(query, recent) }
    AlertDialog(
        onDismissRequest = onClose,
        title = { Text("React") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                OutlinedTextField(query, { query = it }, Modifier.width(420.dp), placeholder = { Text("Search emoji") }, singleLine = true)
                if (entries.isEmpty()) Text("No emoji is named “${query.trim()}”.")
                LazyVerticalGrid(GridCells.Adaptive(44.dp), Modifier.width(420.dp).height(300.dp)) {
                    items(entries, key = { it.emoji }) { e ->
                        Text(e.emoji, Modifier.clickable { onPick(e.emoji) }.padding(6.dp), fontSize = 24.sp)
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = onClose) { Text("Close") } },
    )
}

/** [ThreadModeBar] over a channel where a thread's replies collapse; it toggles the channel's collapsing. */
@Composable
fun ThreadBar(spaceId: String, channelId: String, messages: List<MessageView>, marks: List<ThreadMark>, bump: () -> Unit) {
    // With no collapsible replies the bar is not drawn at all.
    val tucked = ThreadCollapse.collapsible(messages, marks)
    if (tucked.isEmpty()) return
    // Counts threads with at least ThreadCollapse.AT replies.
    val threads = marks.count { it.replyCount >= ThreadCollapse.AT.toUInt() }
    val collapsed = DeskPrefs.collapsing(spaceId, channelId)
    // The channel's collapsing preference flips, and bump redraws the channel with the new
    // setting.
    ThreadModeBar(tucked.size, threads, collapsed) { DeskPrefs.setCollapsing(spaceId, channelId, !collapsed); bump() }
}

/** The open thread ([DeskUi.threadRoot]): its first message, its replies, and a composer for one more. */
@Composable
fun ThreadPane(room: SpaceView, rev: Int, ui: DeskUi, bump: () -> Unit) {
    // When no channel is chosen the room's first channel is used; a room without channels gives
    // the empty id. The rev key re-reads this on each core change.
    val channelId = remember(room.id, ui.channelId, rev) { ui.channelId ?: Desk.channels(room.id).firstOrNull()?.id }.orEmpty()
    val all = remember(room.id, channelId, rev) { Desk.messages(room.id, channelId) }
    // Recomputed only when the message list itself is read again.
    val marks = remember(all) { DeskMore.marks(room.id, channelId, all.map { it.id }) }
    val root = all.firstOrNull { it.id == ui.threadRoot }
    // A thread of another channel or room closes.
    LaunchedEffect(root == null) { if (root == null) ui.threadRoot = null }
    // Nothing is drawn while the effect above clears a root that is not in this channel.
    if (root == null) return
    // Replies are the messages whose mark names this root; filtering all keeps them in channel
    // order, and the set makes each lookup cheap.
    val ids = marks.filter { it.rootId == root.id }.mapTo(HashSet()) { it.messageId }
    val replies = all.filter { it.id in ids }
    // Keyed by the root, so opening another thread starts with an empty draft.
    var draft by remember(root.id) { mutableStateOf("") }
    // Blank drafts are ignored and the text is trimmed; on failure the draft is kept so nothing
    // typed is lost.
    val send = {
        if (draft.isNotBlank()) {
            runCatching { Desk.client.sendThreadReply(room.id, channelId, root.id, draft.trim(), null) }
                .onSuccess { draft = ""; bump() }.onFailure { ui.toast = it.sentence() }
        }
    }
    Column(Modifier.fillMaxHeight().padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Thread", Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            TextButton(onClick = { ui.threadRoot = null }) { Text("✕") }
        }
        ThreadLine(root)
        HorizontalDivider()
        Text("${replies.size} repl${if (replies.size == 1) "y" else "ies"}", fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        LazyColumn(Modifier.weight(1f).fillMaxWidth()) { items(replies, key = { it.id }) { ThreadLine(it) } }
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                draft, { draft = it }, Modifier.weight(1f).onEnter(send), placeholder = { Text("Reply in thread") }, singleLine = true,
            )
            TextButton(onClick = send, enabled = draft.isNotBlank()) { Text("Send") }
        }
    }
}

/** One message of a thread: author and text. */
@Composable
private fun ThreadLine(m: MessageView) {
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(m.author, fontSize = 11.sp, fontWeight = FontWeight.SemiBold, color = MaterialTheme.colorScheme.primary)
        // A deleted message shows a fixed line; a message without a body shows DeskNotices.noun
        // instead.
        Text(if (m.deleted) "Message deleted" else m.body.ifEmpty { DeskNotices.noun(m) })
    }
}

/** "Pinned" over the channel: opens [PinnedListDialog] with the channel's pins. */
@Composable
fun PinnedButton(room: SpaceView, channelId: String?, rev: Int, ui: DeskUi, bump: () -> Unit) {
    var open by remember { mutableStateOf(false) }
    TextButton(onClick = { open = true }, enabled = channelId != null) { Text("Pinned") }
    // The pins are read only while the dialog is open and again on each rev change. canPin(room)
    // is passed on to the dialog.
    if (open && channelId != null) {
        val pinned = remember(room.id, channelId, rev) { Desk.pinned(room.id, channelId) }
        PinnedListDialog(pinned, canPin(room), room.id, channelId, ui, bump) { open = false }
    }
}

/** The composer's Poll and Event: [NewPollDialog] and [NewEventDialog]. */
@Composable
fun ComposerExtras(spaceId: String, channelId: String?, ui: DeskUi, bump: () -> Unit) {
    // Holds "poll", "event" or null for no dialog.
    var open by remember { mutableStateOf<String?>(null) }
    TextButton(onClick = { open = "poll" }, enabled = channelId != null) { Text("Poll") }
    TextButton(onClick = { open = "event" }, enabled = channelId != null) { Text("Event") }
    // Returning after the buttons lets them render disabled when no channel is open.
    if (channelId == null) return
    // Closing always bumps, whether something was posted or the dialog was dismissed.
    val close = { open = null; bump() }
    when (open) {
        "poll" -> NewPollDialog(spaceId, channelId, ui, close)
        "event" -> NewEventDialog(spaceId, channelId, ui, close)
    }
}

/** The line over the composer while a message of mine is edited ([DeskUi.editing]). */
@Composable
fun EditingLine(messages: List<MessageView>, ui: DeskUi) {
    // The line is hidden when the message being edited is not in this list, as after switching
    // channels.
    val m = messages.firstOrNull { it.id == ui.editing } ?: return
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("Editing: ${m.body}", Modifier.weight(1f), fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1)
        // Cancel leaves edit mode by clearing both editing and the composer text set by Edit.
        TextButton(onClick = { ui.editing = null; ui.compose = null }) { Text("Cancel") }
    }
}
