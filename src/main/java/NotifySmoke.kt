import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.ImageComposeScene

import uniffi.tern_mobile.ChannelView
import uniffi.tern_mobile.MessageKind
import uniffi.tern_mobile.MessageView
import uniffi.tern_mobile.SpaceView
import com.prinoza.desk.DeskLock
import com.prinoza.desk.DeskLockGate

// ---------------------------------------------------------------- notifications
//
// Checks which messages notify and how they are phrased, that a posted notice reaches the
// sink, and that a click raises the window and opens the notice's route in the real Shell.
internal fun notifySmoke(spaceId: String, generalId: String) {
    val shown = mutableListOf<Pair<String, String>>()
    var fronted = 0
    // The hooks are swapped for the run and restored in the finally, so later smokes see the real
    // sink, focus check and window.
    val oldSink = Notify.sink
    val oldFocused = Notify.windowFocused
    val oldFront = DeskWindow.front
    Notify.sink = { t, b -> shown.add(t to b) }
    Notify.windowFocused = { false } // the window never counts as focused here
    DeskWindow.front = { fronted += 1 }
    try {
        // The current rooms are primed, so the send below is compared with a known earlier state.
        Notify.prime(Desk.rooms())
        // My own message must notify nobody and must not count as unread.
        Desk.client.sendMessageIn(spaceId, generalId, "sent from one of my devices")
        Notify.spaceChanged(spaceId)
        // My own message must neither count as unread nor reach the sink.
        if (Desk.client.newestUnreadChannel(spaceId) != null) error("notify: my own messages count as unread")
        if (shown.isNotEmpty()) error("notify: my own message notified: $shown")
        println("   notify: my own message moved the room and said nothing")

        // A second channel, so notices name the channel their message is in.
        val plansId = Desk.client.createChannel(spaceId, "plans")
        val channels = Desk.channels(spaceId)
        val general = channels.first { it.id == generalId }
        check(general.isDefault) {
            "notify: the smoke's first channel is not the default"
        }
        val plans = channels.firstOrNull { it.id == plansId } ?: error("notify: #plans not listed")

        // The decision and its phrasing, checked directly.
        val t = System.currentTimeMillis() + 60_000
        // A clean row: named, not muted, not hidden, not waiting to join.
        val row = Desk.rooms().first { it.id == spaceId }
            .copy(name = "Smoke", latestAt = t, awaiting = false, muted = false, vaulted = false)
        val ana = Desk.messages(spaceId, generalId).last().copy(
            author = "Ana", body = "see you at 6", sentAt = t, deleted = false, mine = false,
            kind = MessageKind.TEXT, viewOnce = false, systemNotice = false,
        )
        // The room's one newest unread sits in #plans: the room notice must name it.
        val inPlans = plans.copy(preview = "Ana: see you at 6", latestAt = t)
        // The room is taken as last seen one second before Ana's message, so her message counts as
        // newer. With before equal to t there is nothing newer to tell.
        val before = t - 1_000
        // One decision, with each input defaulting to the case above.
        fun noticeFor(
            room: SpaceView? = row,
            b: Long? = before,
            ch: ChannelView? = inPlans,
            m: MessageView = ana,
            focused: Boolean = false,
            hideText: Boolean = false,
        ) = DeskNotices.decide(room, b, ch, m, focused, hideText)

        val n = noticeFor() ?: error("notify: someone else's message in #plans said nothing")
        // A non-default channel is named after the room, as "room · #channel", and the route
        // carries the channel.
        if (n.title != "Smoke · #plans" || n.body != "Ana: see you at 6" ||
            n.route != DeskNotices.Route(spaceId, plansId)) error("notify: #plans notice wrong: $n")
        // The default channel is named by the room alone.
        val g = noticeFor(ch = general.copy(preview = "Ana: see you at 6", latestAt = t))
        // The default channel's route carries no channel id.
        if (g == null || g.title != "Smoke" || g.route != DeskNotices.Route(spaceId, null)) error("notify: default-channel notice wrong: $g")
        // Room activity later than Ana's message means a later message of mine already moved the
        // room past hers.
        if (noticeFor(room = row.copy(latestAt = t + 500)) != null) {
            error("notify: my later message (from another device) notified Ana's older one")
        }
        if (noticeFor(m = ana.copy(mine = true)) != null) {
            error("notify: a message by my name notified")
        }
        if (noticeFor(room = row.copy(muted = true)) != null) error("notify: a muted room notified")
        if (noticeFor(room = row.copy(vaulted = true)) != null) error("notify: a hidden room notified")
        if (noticeFor(room = row.copy(awaiting = true)) != null) {
            error("notify: a room I am waiting to join notified")
        }
        if (noticeFor(room = null) != null) error("notify: a room not in the list notified")
        if (noticeFor(focused = true) != null) error("notify: notified while the window is in front")
        if (noticeFor(b = null) != null) error("notify: the first look at a room notified")
        if (noticeFor(b = t) != null) error("notify: nothing newer (a reaction or receipt) notified")
        if (noticeFor(ch = null) != null) error("notify: nothing unread (read on another device) notified")
        if (noticeFor(m = ana.copy(systemNotice = true)) != null) {
            error("notify: a system notice notified")
        }
        if (noticeFor(m = ana.copy(deleted = true)) != null) error("notify: a deleted message notified")
        // Hide message text: the notice keeps its route but says only Tern / New message.
        val quiet = noticeFor(hideText = true)
        if (quiet == null || quiet.title != "Tern" || quiet.body != "New message" ||
            quiet.route != n.route) error("notify: hide-message-text said more than Tern / New message: $quiet")
        // Knock alerts: someone asking to join a room.
        val knock = DeskNotices.Knock("r1", "Sam", "Smoke", spaceId, contact = true)
        if (DeskNotices.knockLines(knock, false) != ("Sam wants to join Smoke" to "Open Tern to approve or decline.")) {
            error("notify: knock read ${DeskNotices.knockLines(knock, false)}")
        }
        // An unchecked name is quoted, not stated as fact.
        if (DeskNotices.knockLines(knock.copy(contact = false), false).first !=
            "Someone calling themselves “Sam” wants to join Smoke") error("notify: a name that is not a saved contact was said as checked")
        if (DeskNotices.knockLines(knock, true) != ("Tern" to "Someone wants to join a room")) {
            error("notify: a hidden knock said more: ${DeskNotices.knockLines(knock, true)}")
        }
        // The empty set is the knocks already told. A knock id in it is never told again.
        if (DeskNotices.knocksToTell(listOf(knock), emptySet(), false) != listOf(knock)) error("notify: a new knock was not told")
        if (DeskNotices.knocksToTell(listOf(knock), setOf("r1"), false).isNotEmpty()) error("notify: a knock was told twice")
        if (DeskNotices.knocksToTell(listOf(knock), emptySet(), true).isNotEmpty()) error("notify: a knock was told while the desk is in front")
        // A knock held back while the desk is in front is not marked told, so it can be told later.
        if (DeskNotices.knocksRemembered(listOf(knock), emptySet(), true).isNotEmpty()) {
            error("notify: a knock held back was marked told")
        }
        // Attachment-only messages carry an empty body; the notice names the kind instead.
        val photo = noticeFor(
            ch = inPlans.copy(latestAt = t - 5),
            m = ana.copy(body = "", kind = MessageKind.PHOTO))
        // With an empty body, the notice shows the sender and the message kind in place of text.
        if (photo?.body != "Ana: Photo") error("notify: a photo without the core's preview read '${photo?.body}'")
        val once = noticeFor(
            ch = inPlans.copy(latestAt = t - 5),
            m = ana.copy(body = "", kind = MessageKind.PHOTO, viewOnce = true))
        if (once?.body != "Ana: View-once photo") error("notify: a view-once photo read '${once?.body}'")
        println("   notify: decision table ok (channel named, own/muted/hidden/waiting/focused/read-elsewhere/receipt silent, hide text = Tern / New message, knocks told once)")

        // The wiring: a posted notice reaches the sink.
        Notify.post(n)
        if (shown.lastOrNull() != ("Smoke · #plans" to "Ana: see you at 6")) error("notify: the sink got ${shown.lastOrNull()}")

        // The click raises the window and queues the notice's route, which the real Shell opens.
        Notify.clicked()
        // The counter started at 0 and only this click raised it.
        if (fronted != 1) error("notify: the click did not bring the window forward")
        if (DeskRoute.pending.value != DeskNotices.Route(spaceId, plansId)) {
            error("notify: the click queued ${DeskRoute.pending.value}")
        }
        val ui = DeskUi()
        renderOffscreen { Shell(0, ui) {} }
        // The Shell takes the pending route and clears it.
        if (DeskRoute.pending.value != null) error("notify: the Shell did not take the route")
        if (ui.spaceId != spaceId || ui.channelId != plansId) {
            error("notify: the click opened ${ui.spaceId} / ${ui.channelId}, not the room's #plans")
        }

        // A hidden room's route is refused.
        val hidden = Desk.client.createSpace("Hidden smoke").spaceId
        Desk.client.setVaulted(hidden, true)
        DeskRoute.request(DeskNotices.Route(hidden))
        renderOffscreen { Shell(0, ui) {} }
        // A refused route is cleared and leaves the room opened earlier in place.
        if (DeskRoute.pending.value != null || ui.spaceId != spaceId) {
            error("notify: a click opened a hidden room")
        }

        // A channel that no longer exists falls back to the room's default.
        DeskRoute.request(DeskNotices.Route(spaceId, "a-channel-deleted-since"))
        renderOffscreen { Shell(0, ui) {} }
        // A null channel id stands for the room's default channel.
        if (ui.spaceId != spaceId || ui.channelId != null) {
            error("notify: a vanished channel did not fall back to the default (${ui.channelId})")
        }

        // A locked desk holds the route and opens it once unlocked.
        val lockWas = DeskLock.state.value
        // The lock state is restored even when a check here fails, so the desk is not left locked.
        try {
            DeskLock.state.value = lockWas.copy(configured = true, locked = true)
            DeskRoute.request(DeskNotices.Route(spaceId, plansId))
            val ui2 = DeskUi()
            renderOffscreen { DeskLockGate(false) { Shell(0, ui2) {} } }
            // ui2 is fresh, so any open room could only have come from the route. Behind the lock,
            // the route must stay pending.
            if (ui2.spaceId != null || DeskRoute.pending.value == null) {
                error("notify: a click opened a room behind the lock")
            }
            // Once unlocked, the same ui2 must open the held route and clear it.
            DeskLock.state.value = lockWas.copy(configured = true, locked = false)
            renderOffscreen { DeskLockGate(false) { Shell(0, ui2) {} } }
            if (ui2.spaceId != spaceId || ui2.channelId != plansId || DeskRoute.pending.value != null) {
                error("notify: after unlock the click opened ${ui2.spaceId} / ${ui2.channelId}")
            }
        } finally {
            DeskLock.state.value = lockWas
        }
        println("   notify: a click opens the room's #plans and brings the window forward; hidden room refused; vanished channel -> default; locked -> opens after unlock")

        // The pending bookkeeping: one pending room opens on a click, two open only the
        // window, and focus or the TTL expires them. The clock is passed in, so the TTL is
        // reachable without waiting on it.
        val routes = NoticeRoutes(NoticeRoutes.TTL_MS)
        routes.posted(DeskNotices.Route("room-a"), 0L); routes.posted(DeskNotices.Route("room-b", "plans"), 1L)
        // Two different rooms are pending, so the click must open neither.
        if (routes.clicked(2L) != null) error("notify: with two rooms pending a click opened one")
        // The newest route wins, and a second click opens nothing.
        routes.posted(DeskNotices.Route("room-a"), 3L); routes.posted(DeskNotices.Route("room-a", "plans"), 4L)
        // Only room-a is pending, so the click opens it with the newest of its two routes, the one
        // posted at 4.
        if (routes.clicked(5L) != DeskNotices.Route("room-a", "plans")) error("notify: one room pending did not open its newest route")
        if (routes.clicked(6L) != null) error("notify: a second click reopened a stale room")
        // Focus expires what has not been clicked yet, and so does the TTL.
        routes.posted(DeskNotices.Route("room-a"), 7L); routes.focused()
        if (routes.clicked(8L) != null) error("notify: focus did not expire the pending notice")
        routes.posted(DeskNotices.Route("room-a"), 0L)
        // The route was posted at 0 and clicked one millisecond past the 10 minute TTL, so it
        // must be expired.
        if (routes.clicked(NoticeRoutes.TTL_MS + 1) != null) error("notify: a 10-minute-old notice still routed")
        // Through the real sink: two pending notices, one click, and no room is routed.
        val frontedBefore = fronted
        Notify.post(n)
        Notify.post(DeskNotices.Notice("Other", "x", DeskNotices.Route("another-room")))
        Notify.clicked()
        if (DeskRoute.pending.value != null || fronted != frontedBefore + 1) {
            error("notify: two pending notices opened ${DeskRoute.pending.value}")
        }
        println("   notify: two rooms pending -> the click opens the list; one room -> that room; focus and 10 minutes expire them")
    } finally {
        Notify.sink = oldSink
        Notify.windowFocused = oldFocused
        DeskWindow.front = oldFront
        // A route left pending would be opened by the next Shell composed after this smoke.
        DeskRoute.pending.value = null
    }
}

// Renders the content offscreen in the dark theme for a few frames, so a route taken in
// one composition is also laid out.
private fun renderOffscreen(content: @Composable () -> Unit) {
    val scene = ImageComposeScene(1400, 900, content = {
        MaterialTheme(colorScheme = darkColorScheme()) { content() }
    })
    try {
        // Frame times are in nanoseconds, so the four frames fall at 0, 16, 32 and 48 ms, which
        // gives a route taken in one frame the later frames to be laid out.
        repeat(4) { scene.render(it * 16_000_000L) }
    } finally {
        scene.close()
    }
}
