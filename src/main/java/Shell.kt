/*
 * Composes the whole signed-in desk. A fixed left column holds the actions menu, the new-room
 * field, joins and the room list; the right side shows the open room, a placeholder or a waiting
 * line, with optional info and thread panes. Selection, composer text, reply, edit and toast all
 * live in the shared DeskUi, which every pane reads and writes. Data is re-read through remember
 * keys: revision comes from the caller, tick grows through bump after each local change, and
 * presence grows on a timer. RoomPane gets revision + tick as its rev, so either one refreshes its
 * channels and messages.
 */
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Badge
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prinoza.desk.DeskLock
import kotlinx.coroutines.delay
import uniffi.tern_mobile.MessageView
import uniffi.tern_mobile.SpaceView
import uniffi.tern_mobile.ThreadMark

/** Who is signed in on this desk, as the chat list names them: my display name. */
fun session(): String = runCatching { Desk.client.displayName() }.getOrDefault("")

/** Runs [action] when Enter is pressed in the field, instead of a new line. */
internal fun Modifier.onEnter(action: () -> Unit) = onPreviewKeyEvent {
    (it.key == Key.Enter && it.type == KeyEventType.KeyDown).also { enter -> if (enter) action() }
}

/**
 * The desk once set up: the chat list, the open room's channels, messages and composer, its
 * info, and toasts, under the ringing call's overlay. It takes a notice click's route from
 * [DeskRoute]: a hidden room is refused, a channel gone since falls back to the default.
 * [onX] runs after the open room is closed with ✕.
 */
@Composable
fun Shell(revision: Int, ui: DeskUi = remember { DeskUi() }, onX: () -> Unit) {
    // Children receive bump and call it after a successful change. That makes the rooms, join
    // requests, channels and messages below read again.
    var tick by remember { mutableIntStateOf(0) }
    val bump: () -> Unit = { tick++ }
    // Only a remember key. Each increment re-reads the rooms list.
    var presence by remember { mutableIntStateOf(0) }
    var callsOpen by remember { mutableStateOf(false) }
    var devicesOpen by remember { mutableStateOf(false) }
    var profileOpen by remember { mutableStateOf(false) }
    var settingsOpen by remember { mutableStateOf(false) }
    // Name of the chat-list action whose dialog is open, or null when none is.
    var chatList by remember { mutableStateOf<String?>(null) }
    val systemDark = isSystemInDarkTheme()
    // Read during composition, so setting DeskRoute.pending from a notice click recomposes and
    // relaunches the effect below.
    val route = DeskRoute.pending.value
    LaunchedEffect(route) {
        if (route == null) return@LaunchedEffect
        // Cleared before the checks, so a route that is refused is dropped as well, not retried.
        DeskRoute.pending.value = null
        // The route is refused when no listed room has its id, or when that room is vaulted. The
        // current selection then stays as it was.
        if (Desk.rooms().none { it.id == route.spaceId && !it.vaulted }) return@LaunchedEffect
        ui.spaceId = route.spaceId
        // The channel survives only if the room still lists it. Otherwise it becomes null, which
        // RoomPane treats as the room's first channel.
        ui.channelId = route.channelId?.takeIf { id -> Desk.channels(route.spaceId).any { it.id == id } }
    }
    // Keyed on the toast text, so a different toast starts its own 4 s wait. Setting the same text
    // again while it shows does not restart the wait.
    LaunchedEffect(ui.toast) { if (ui.toast != null) { delay(4_000); ui.toast = null } }
    // Presence fades with no change from the core to tell: the rooms list is read again each beat period.
    LaunchedEffect(Unit) { while (true) { delay(DeskPresence.BEAT_MS); presence++ } }
    // True exactly while Shell is composed, and reset when it leaves.
    DisposableEffect(Unit) { Notify.roomsListShowing = true; onDispose { Notify.roomsListShowing = false } }
    // Started once per Shell; a failure is ignored and leaves the desk usable.
    LaunchedEffect(Unit) { runCatching { DeskCalls.start() } }
    // Read again whenever the caller's revision, a bump or a presence beat changes any of the
    // three keys.
    val rooms = remember(revision, tick, presence) { Desk.rooms() }
    // When the selected id is not on the list, the room comes from hiddenRoom, remembered per
    // revision, tick and id. A null result means nothing is open.
    val room = rooms.firstOrNull { it.id == ui.spaceId } ?: remember(revision, tick, ui.spaceId) { hiddenRoom(ui.spaceId) }
    var newRoom by remember { mutableStateOf("") }
    // On success the new room opens on its default channel and the field empties. On failure the
    // error's sentence becomes the toast. The trailing Unit keeps the lambda's type () -> Unit for
    // onClick.
    val createRoom = {
        runCatching { Desk.client.createSpace(newRoom.trim()) }
            .onSuccess { ui.spaceId = it.spaceId; ui.channelId = null; newRoom = ""; bump() }
            .onFailure { ui.toast = it.sentence() }
        Unit
    }
    CallOverlay {
        Box(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxSize()) {
                Column(Modifier.width(320.dp).fillMaxHeight().background(MaterialTheme.colorScheme.surfaceVariant)) {
                    // Tasks, backend and sign-out are handed empty callbacks. The menu's doc says
                    // it does not offer them.
                    ChatListActionsMenu(
                        user = remember { session() }, onOpenProfile = { profileOpen = true }, onOpenDevices = { devicesOpen = true },
                        onOpenSettings = { settingsOpen = true }, onOpenCalls = { callsOpen = true },
                        onOpenTasks = {}, onOpenBackend = {},
                        onToggleTheme = { deskDarkTheme.value = !(deskDarkTheme.value ?: systemDark) }, onSignOut = {},
                        onOpenList = { chatList = it }, callsOpen = callsOpen,
                    )
                    Row(Modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                        // Enter creates only for non-blank text, matching the Create button's
                        // enabled rule, so a blank name never reaches createSpace.
                        OutlinedTextField(
                            newRoom, { newRoom = it }, Modifier.weight(1f).onEnter { if (newRoom.isNotBlank()) createRoom() },
                            label = { Text("New room") }, singleLine = true,
                        )
                        TextButton(onClick = createRoom, enabled = newRoom.isNotBlank()) { Text("Create") }
                    }
                    JoinByInvite(rooms, ui, bump)
                    // Join requests are re-read on the same revision and tick keys as the rooms.
                    Box(Modifier.padding(horizontal = 8.dp)) { JoinRequestCards(remember(revision, tick) { DeskJoins.all() }, ui, bump) }
                    LazyColumn(Modifier.weight(1f)) {
                        // Keyed by room id. Opening a room always resets to its default channel.
                        items(rooms, key = { it.id }) { r -> RoomRow(r, r.id == ui.spaceId) { ui.spaceId = r.id; ui.channelId = null } }
                    }
                }
                // Three cases: nothing selected, a room still waiting for admission, or a room
                // that is open to read.
                if (room == null) {
                    Box(Modifier.weight(1f).fillMaxHeight(), contentAlignment = Alignment.Center) {
                        Text("Open a room, or create one.", color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                } else if (room.awaiting) {
                    Box(Modifier.weight(1f).fillMaxHeight(), contentAlignment = Alignment.Center) {
                        Text("Waiting for a member of ${room.name} to let you in.", color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                } else {
                    // Closing with ✕ clears both ids before onX runs, so the placeholder shows
                    // next.
                    RoomPane(room, revision + tick, ui, bump, Modifier.weight(1f)) { ui.spaceId = null; ui.channelId = null; onX() }
                    // The info and thread panes can be open together, each with a fixed width
                    // beside the room pane.
                    if (ui.infoOpen) {
                        Surface(Modifier.width(300.dp).fillMaxHeight(), tonalElevation = 1.dp) { RoomInfoContent(room) { hideRoom(room, ui, bump) } }
                    }
                    if (ui.threadRoot != null) {
                        Surface(Modifier.width(340.dp).fillMaxHeight(), tonalElevation = 1.dp) { ThreadPane(room, revision + tick, ui, bump) }
                    }
                }
            }
            // Drawn last inside the Box, so the toast floats above the room list and panes at the
            // bottom centre.
            ui.toast?.let {
                Surface(
                    Modifier.align(Alignment.BottomCenter).padding(24.dp),
                    shape = RoundedCornerShape(8.dp), color = MaterialTheme.colorScheme.inverseSurface,
                ) { Text(it, Modifier.padding(horizontal = 16.dp, vertical = 10.dp), color = MaterialTheme.colorScheme.inverseOnSurface) }
            }
        }
    }
    // Dialogs sit outside CallOverlay. Opening a room from the calls list also resets it to its
    // default channel.
    if (callsOpen) CallsDialog(onOpenRoom = { ui.spaceId = it; ui.channelId = null }, onClose = { callsOpen = false })
    if (devicesOpen) SoundDevicesDialog(onClose = { devicesOpen = false })
    if (profileOpen) MyCodeDialog(onClose = { profileOpen = false })
    if (settingsOpen) SettingsDialog(onClose = { settingsOpen = false })
    chatList?.let { ChatListDialog(it, ui, bump) { chatList = null } }
    PhotoViewerDialog()
}

/** One room on the chat list: its name, latest line, whether someone is here and the unread count. */
@Composable
private fun RoomRow(r: SpaceView, open: Boolean, onOpen: () -> Unit) {
    // The open room's row uses primaryContainer; every other row uses the list's surfaceVariant.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onOpen)
            .background(if (open) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RoomPhoto(r.photoRef, 36.dp)
        Column(Modifier.weight(1f)) {
            Text(r.name, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // A room awaiting admission shows that fact in place of its latest line.
            Text(if (r.awaiting) "Waiting to be let in" else r.preview, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        if (r.online) Text("● here ", fontSize = 12.sp, color = MaterialTheme.colorScheme.primary)
        // The badge appears only for a count above zero.
        if (r.unread > 0u) Badge { Text("${r.unread}") }
    }
}

/** The open room: its channels (the first is the default), messages newest last, and the composer. */
@Composable
private fun RoomPane(room: SpaceView, rev: Int, ui: DeskUi, bump: () -> Unit, modifier: Modifier, onClose: () -> Unit) {
    // Re-read when the room or rev changes, and rev includes every bump.
    val channels = remember(room.id, rev) { Desk.channels(room.id) }
    // A channel id that is null or no longer listed falls back to the first channel. A room with
    // no channels gives null, and then there are no messages and send does nothing.
    val channel = channels.firstOrNull { it.id == ui.channelId } ?: channels.firstOrNull()
    // Empty when there is no channel.
    val messages = remember(room.id, channel?.id, rev) { channel?.let { Desk.messages(room.id, it.id) }.orEmpty() }
    // Roles per message id. A message whose role is Member gets no row of its own below.
    val albums = remember(messages) { buildAlbums(messages) }
    // Thread marks for exactly the loaded message ids, re-read when the messages change.
    val marks = remember(messages) { channel?.let { DeskMore.marks(room.id, it.id, messages.map { m -> m.id }) }.orEmpty() }
    // Whether this channel's preference asks ThreadCollapse to hide thread replies from the main
    // list.
    val collapsed = channel != null && DeskPrefs.collapsing(room.id, channel.id)
    val list = rememberLazyListState()
    var newChannel by remember { mutableStateOf("") }
    var reporting by remember { mutableStateOf<MessageView?>(null) }
    // A reply or an edit belongs to its channel: opening another channel or room drops it.
    LaunchedEffect(room.id, channel?.id) { ui.replyTo = null; ui.editing?.let { ui.editing = null; ui.compose = null } }
    // Keyed on the message count, not on rev, so the bump after marking read re-reads counts
    // without rerunning this effect unless the count changed. Each new message scrolls to the last
    // item.
    LaunchedEffect(room.id, channel?.id, messages.size) {
        if (messages.isNotEmpty()) list.scrollToItem(messages.size - 1)
        if (channel != null && runCatching { Desk.client.markReadIn(room.id, channel.id) }.isSuccess) bump()
    }
    // The new channel is selected at once, and a failure shows as a toast.
    val addChannel = {
        runCatching { Desk.client.createChannel(room.id, newChannel.trim()) }
            .onSuccess { ui.channelId = it; newChannel = ""; bump() }
            .onFailure { ui.toast = it.sentence() }
        Unit
    }
    // Renames the channel now on screen to the field's text. With no channel it does nothing.
    val renameChannel = {
        channel?.let { c -> Desk.renameChannel(room.id, c.id, newChannel.trim()).onSuccess { newChannel = ""; bump() }.onFailure { ui.toast = it.sentence() } }
        Unit
    }
    // Precedence is edit, then reply, then a plain message. For example, with both editing and
    // replyTo set, only the edit is sent. A whitespace-only body is never sent.
    val send = {
        val body = ui.compose.orEmpty().trim()
        if (channel != null && body.isNotEmpty()) {
            // Any failure keeps the draft, reply and edit in place for another try and shows a
            // toast. Success clears all three.
            runCatching {
                ui.editing?.let { Desk.client.editMessageIn(room.id, channel.id, it, body) }
                    ?: ui.replyTo?.let { Desk.client.sendReplyIn(room.id, channel.id, body, it) }
                    ?: Desk.client.sendMessageIn(room.id, channel.id, body)
            }.onSuccess { ui.compose = null; ui.replyTo = null; ui.editing = null; bump() }.onFailure { ui.toast = it.sentence() }
        }
    }
    Column(modifier.fillMaxHeight()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(room.name, Modifier.weight(1f), style = MaterialTheme.typography.titleLarge, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // Header actions for the open room and the chosen channel; the pinned button is told
            // the channel id, which may be null.
            SpaceHomeButton(room.id, rev, ui)
            PinnedButton(room, channel?.id, rev, ui, bump)
            RoomCallButton(room.id)
            TextButton(onClick = { ui.infoOpen = !ui.infoOpen }) { Text("Room info") }
            TextButton(onClick = onClose) { Text("✕") }
        }
        Row(
            Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically,
        ) {
            // Unread counts are appended only when above zero, so a chip reads "#general · 3" or
            // just "#general".
            channels.forEach { c ->
                FilterChip(
                    selected = c.id == channel?.id, onClick = { ui.channelId = c.id },
                    label = { Text("#${c.name}" + if (c.unread > 0u) " · ${c.unread}" else "") },
                )
            }
            OutlinedTextField(
                newChannel, { newChannel = it }, Modifier.width(180.dp).onEnter { if (newChannel.isNotBlank()) addChannel() },
                placeholder = { Text("New channel") }, singleLine = true,
            )
            TextButton(onClick = addChannel, enabled = newChannel.isNotBlank()) { Text("Add channel") }
            // Needs both a channel and non-blank text. The label names the channel that will be
            // renamed.
            TextButton(onClick = renameChannel, enabled = channel != null && newChannel.isNotBlank()) { Text("Rename #${channel?.name.orEmpty()}") }
        }
        RoomVoiceRooms(room.id, rev)
        HorizontalDivider()
        // Drawn only when there is a channel, since thread marks belong to one.
        if (channel != null) ThreadBar(room.id, channel.id, messages, marks, bump)
        LazyColumn(Modifier.weight(1f).fillMaxWidth(), state = list, contentPadding = PaddingValues(vertical = 8.dp)) {
            // ThreadCollapse.shown decides which messages appear given the marks and the collapse
            // preference. Rows are keyed by message id, so scroll position stays steady as new
            // messages arrive.
            items(ThreadCollapse.shown(messages, marks, collapsed), key = { it.id }) { m ->
                if (albums[m.id] != AlbumRole.Member) {
                    // An empty channel id is passed when no channel exists. Clicking the bubble
                    // makes this message the reply target.
                    MessageRow(m, room, channel?.id.orEmpty(), marks.firstOrNull { it.messageId == m.id }, albums[m.id], ui, bump, onReport = { reporting = m }) { ui.replyTo = m.id }
                }
            }
        }
        EditingLine(messages, ui)
        // The report dialog needs a channel; without one a pending report is not shown.
        reporting?.let { m -> channel?.let { ReportDialog(room.id, it.id, m) { reporting = null } } }
        // The reply line shows only while the reply target is among this channel's loaded
        // messages, so a stale id draws nothing.
        messages.firstOrNull { it.id == ui.replyTo }?.let { q ->
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    "Replying to ${q.author}: ${q.body}", Modifier.weight(1f), fontSize = 12.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1, overflow = TextOverflow.Ellipsis,
                )
                TextButton(onClick = { ui.replyTo = null }) { Text("Cancel") }
            }
        }
        Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            ComposerExtras(room.id, channel?.id, ui, bump)
            // Enter and the Send button both call send. The button is disabled for blank text, and
            // send also checks the trimmed body.
            OutlinedTextField(
                ui.compose.orEmpty(), { ui.compose = it }, Modifier.weight(1f).onEnter(send),
                placeholder = { Text("Message #${channel?.name.orEmpty()}") }, singleLine = true,
            )
            TextButton(onClick = send, enabled = !ui.compose.isNullOrBlank()) { Text("Send") }
            MediaActions(room.id, channel?.id, ui, bump)
        }
    }
}

/**
 * One message: author, the quoted line, its media, the text (a poll or event as its card), then its
 * [MessageExtras]; mine on the right. A click replies to it.
 */
@Composable
private fun MessageRow(m: MessageView, room: SpaceView, channelId: String, mark: ThreadMark?, album: AlbumRole?, ui: DeskUi, bump: () -> Unit, onReport: () -> Unit, onReply: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 3.dp),
        horizontalArrangement = if (m.mine) Arrangement.End else Arrangement.Start,
    ) {
        // Clicking anywhere on the bubble starts a reply to it.
        Surface(
            Modifier.widthIn(max = 560.dp).clickable(onClick = onReply), shape = RoundedCornerShape(12.dp),
            color = if (m.mine) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant,
        ) {
            Column(Modifier.padding(horizontal = 12.dp, vertical = 6.dp)) {
                Text(m.author, fontSize = 11.sp, fontWeight = FontWeight.SemiBold, color = MaterialTheme.colorScheme.primary)
                // Only the first line of the quote is kept, with an ellipsis.
                m.quoted?.let {
                    Text("↪ ${it.author}: ${it.body}", fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
                // A deleted message skips MarkerBubble through the short-circuit. Otherwise, when
                // MarkerBubble returns true, it has drawn the message and nothing further is drawn
                // here.
                if (m.deleted || !MarkerBubble(m, room.id, channelId, LocalContentColor.current, ui, bump)) {
                    // Text is drawn unless media was drawn and the body is empty. An empty body
                    // with no media falls back to DeskNotices.noun for the message.
                    if (!MessageMedia(m, album, ui) || m.body.isNotEmpty()) Text(if (m.deleted) "Message deleted" else m.body.ifEmpty { DeskNotices.noun(m) })
                }
                MessageExtras(m, room, channelId, mark, ui, bump, onReport)
            }
        }
    }
}

/**
 * The chat list's header: my name with my code, then the actions. Search, Saved and Hidden open
 * their lists through [onOpenList] (given the action's name); Calls, Devices, Settings and Theme
 * lead to what this build holds. Tasks, the backend and sign-out have no surface here and are not
 * offered. [callsOpen] is whether the calls list is open, so that its missed count is read again.
 */
@Composable
fun ChatListActionsMenu(
    user: String, onOpenProfile: () -> Unit, onOpenDevices: () -> Unit, onOpenSettings: () -> Unit,
    onOpenCalls: () -> Unit, onOpenTasks: () -> Unit, onOpenBackend: () -> Unit, onToggleTheme: () -> Unit,
    onSignOut: () -> Unit, onOpenList: (String) -> Unit = {}, callsOpen: Boolean = false,
) {
    // One compact padding shared by every action button so the rows fit the 320 dp column.
    val tight = PaddingValues(horizontal = 8.dp)
    Column(Modifier.fillMaxWidth().padding(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(user, Modifier.weight(1f).padding(horizontal = 8.dp), style = MaterialTheme.typography.titleMedium)
            TextButton(onClick = onOpenProfile, contentPadding = tight) { Text("My code") }
        }
        // Each action passes its own label to onOpenList. Shell stores that label in chatList and
        // opens ChatListDialog with it.
        Row { DeskSurfaces.chatListActions().forEach { TextButton(onClick = { onOpenList(it) }, contentPadding = tight) { Text(it) } } }
        Row {
            // The badge gets callsOpen so that its missed count is read again when the calls list
            // opens or closes.
            TextButton(onClick = onOpenCalls, contentPadding = tight) { Text("Calls"); MissedCallsBadge(callsOpen) }
            TextButton(onClick = onOpenDevices, contentPadding = tight) { Text("Devices") }
            TextButton(onClick = onOpenSettings, contentPadding = tight) { Text("Settings") }
            TextButton(onClick = onToggleTheme, contentPadding = tight) { Text("Theme") }
        }
    }
}

/** The room's info panel: its name, its photo, its members, its invite, the way to its moderation, and Hide room ([onHide]) while it is on the chat list. */
@Composable
fun RoomInfoContent(room: SpaceView, onHide: () -> Unit = {}) {
    // Re-read when the room or its member count changes. A failed read shows "Members · 0" with no
    // names.
    val members = remember(room.id, room.memberCount) { runCatching { Desk.client.members(room.id) }.getOrDefault(emptyList()) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text("Room info", style = MaterialTheme.typography.titleMedium)
        Text(room.name, style = MaterialTheme.typography.headlineSmall)
        RoomPhotoSection(room)
        Text("Members · ${members.size}", color = MaterialTheme.colorScheme.onSurfaceVariant)
        members.forEach { Text(it) }
        RoomPeople(room)
        RoomInvite(room)
        // A vaulted room offers no Hide button.
        if (!room.vaulted) TextButton(onClick = onHide) { Text("Hide room") }
        ModerationButtons(room)
    }
}
