import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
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
import java.text.DateFormat
import java.util.Date
import uniffi.tern_mobile.SpaceView

/** How many messages a search lists. */
private const val SEARCH_LIMIT = 50u

/** The hidden room [spaceId] names, or null: a room opened from "Hidden" shows while it is hidden. */
fun hiddenRoom(spaceId: String?): SpaceView? =
    spaceId?.let { id -> runCatching { Desk.client.vaultedSpaces() }.getOrDefault(emptyList()).firstOrNull { it.id == id } }

/** Hides [room] (Room info's "Hide room"): it leaves the chat list and closes; "Hidden" lists it. */
fun hideRoom(room: SpaceView, ui: DeskUi, bump: () -> Unit) {
    runCatching { Desk.client.setVaulted(room.id, true) }
        .onSuccess { ui.spaceId = null; ui.channelId = null; ui.threadRoot = null; ui.infoOpen = false; bump() }
        .onFailure { ui.toast = it.sentence() }
}

/**
 * The chat-list action [which] as a plain list: "Search" (messages holding the words), "Saved"
 * (my saved messages) or "Hidden" (hidden rooms, to open or unhide). A click on a message opens
 * its room and channel, a click on a room opens it; either closes the list.
 */
@Composable
fun ChatListDialog(which: String, ui: DeskUi, bump: () -> Unit, onClose: () -> Unit) {
    val open = { spaceId: String, channelId: String? ->
        ui.spaceId = spaceId; ui.channelId = channelId; ui.threadRoot = null; onClose()
    }
    AlertDialog(
        onDismissRequest = onClose,
        title = { Text(which) },
        text = {
            Column(Modifier.width(480.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                when (which) {
                    "Search" -> SearchList(open)
                    "Saved" -> SavedList(ui, open)
                    "Hidden" -> HiddenList(ui, bump, open)
                }
            }
        },
        confirmButton = { TextButton(onClick = onClose) { Text("Close") } },
    )
}

/** Messages holding every word typed, newest first; none says so. */
@Composable
private fun SearchList(open: (String, String?) -> Unit) {
    var query by remember { mutableStateOf("") }
    val hits = remember(query) {
        if (query.isBlank()) null else runCatching { Desk.client.search(query.trim(), null, SEARCH_LIMIT) }.getOrDefault(emptyList())
    }
    OutlinedTextField(query, { query = it }, Modifier.fillMaxWidth(), placeholder = { Text("Words in messages") }, singleLine = true)
    when {
        hits == null -> {}
        hits.isEmpty() -> Text("No message holds “${query.trim()}”.")
        else -> LazyColumn(Modifier.height(360.dp)) {
            items(hits, key = { it.messageId }) { h ->
                FoundRow("${h.spaceName} · #${h.channelName}", h.author, h.body, h.sentAt, { open(h.spaceId, h.channelId) })
            }
        }
    }
}

/** The messages I saved, newest first, each with Unsave. */
@Composable
private fun SavedList(ui: DeskUi, open: (String, String?) -> Unit) {
    var tick by remember { mutableIntStateOf(0) }
    val saved = remember(tick) { runCatching { Desk.client.savedMessages() }.getOrDefault(emptyList()) }
    if (saved.isEmpty()) Text("No saved messages. Save one from its ⋯ menu.")
    LazyColumn(Modifier.height(360.dp)) {
        items(saved, key = { it.messageId }) { s ->
            FoundRow("${s.spaceName} · #${s.channelName}", s.author, s.body, s.sentAt, { open(s.spaceId, s.channelId) }) {
                TextButton(onClick = {
                    runCatching { Desk.client.setStarred(s.spaceId, s.messageId, false) }.onFailure { ui.toast = it.sentence() }
                    tick++
                }) { Text("Unsave") }
            }
        }
    }
}

/** The hidden rooms: a click opens one, Unhide puts it back on the chat list. */
@Composable
private fun HiddenList(ui: DeskUi, bump: () -> Unit, open: (String, String?) -> Unit) {
    var tick by remember { mutableIntStateOf(0) }
    val rooms = remember(tick) { runCatching { Desk.client.vaultedSpaces() }.getOrDefault(emptyList()) }
    if (rooms.isEmpty()) Text("No hidden rooms. Room info hides a room.")
    LazyColumn(Modifier.height(360.dp)) {
        items(rooms, key = { it.id }) { r ->
            Row(Modifier.fillMaxWidth().clickable { open(r.id, null) }.padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(r.name, Modifier.weight(1f), fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                TextButton(onClick = {
                    runCatching { Desk.client.setVaulted(r.id, false) }.onFailure { ui.toast = it.sentence() }
                    tick++
                    bump()
                }) { Text("Unhide") }
            }
        }
    }
}

/** One found message: where it is, who sent it and when, its text. */
@Composable
private fun FoundRow(place: String, author: String, body: String, sentAt: Long, onOpen: () -> Unit, trailing: @Composable () -> Unit = {}) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onOpen).padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(
                "$place · $author · ${DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(sentAt))}",
                fontSize = 11.sp, fontWeight = FontWeight.SemiBold, color = MaterialTheme.colorScheme.primary, maxLines = 1,
            )
            Text(body, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
        trailing()
    }
}
