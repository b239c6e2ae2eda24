import uniffi.tern_mobile.ChannelView
import uniffi.tern_mobile.JoinRequestView
import uniffi.tern_mobile.MessageKind
import uniffi.tern_mobile.MessageView
import uniffi.tern_mobile.SpaceView

/**
 * Local, on-device notice decisions. These pure functions decide whether to post a
 * system notice and on which room/channel, without any Android I/O, so they are
 * unit-testable.
 */
object DeskNotices {

    /** What to open when the notice is tapped. */
    data class Route(val spaceId: String, val channelId: String? = null)

    /** A post-ready notice: `route` is what to open on tap. */
    data class Notice(val title: String, val body: String, val route: Route)

    /** Max body length kept in a notice. */
    private const val BODY_MAX = 140

    /** Generic copy shown when message text is hidden. */
    const val LOCKED_TITLE = "Tern"
    const val LOCKED_BODY = "New message"

    /** Pure notice decision. A notice posts only for a room that advanced past [before], is neither
     *  muted, vaulted, awaiting approval, nor currently open ([focused]), and whose newest inbound
     *  message is at least as new as the room itself. [hideText] swaps in the generic copy. */
    fun decide(
        room: SpaceView?, before: Long?, channel: ChannelView?, newest: MessageView?,
        focused: Boolean, hideText: Boolean,
    ): Notice? {
        // A missing baseline gives no notice. The room must strictly pass it, so an equal
        // timestamp is treated as already seen.
        if (room == null || before == null || room.latestAt <= before) return null
        if (room.muted || room.vaulted || room.awaiting) return null
        if (focused) return null
        if (channel == null || newest == null) return null
        if (newest.mine || newest.deleted || newest.systemNotice) return null
        // If the newest inbound message is older than the room's timestamp, something other than
        // that message moved the room, so no notice is posted.
        if (newest.sentAt < room.latestAt) return null
        // The default channel routes to the room alone, with a null channelId.
        val route = Route(room.id, channel.id.takeIf { !channel.isDefault })
        if (hideText) return Notice(LOCKED_TITLE, LOCKED_BODY, route)
        val title = if (channel.isDefault) room.name else "${room.name} · #${channel.name}"
        // The preview is taken to describe this message only when the two timestamps match
        // exactly.
        val forChannel = channel.latestAt == newest.sentAt
        // The channel preview when it belongs to this message, otherwise author and message.
        val body = if (forChannel && channel.preview.isNotBlank()) channel.preview
        else "${newest.author}: ${noun(newest)}"
        // Only the body is capped, so a 200-character body keeps its first 140 characters.
        return Notice(title, body.take(BODY_MAX), route)
    }

    /** A short word for an attachment, or the message body for plain text. */
    fun noun(m: MessageView): String = when (m.kind) {
        MessageKind.PHOTO -> "Photo"
        MessageKind.VIDEO -> "Video"
        MessageKind.VOICE -> "Voice note"
        // A file named "a.pdf" gives "File: a.pdf", and a file with no name gives plain "File".
        MessageKind.FILE -> "File" + (m.file?.name?.let { ": $it" } ?: "")
        else -> null
    }?.let { word -> // a view-once attachment is named as such
        if (m.viewOnce) "View-once ${word.lowercase()}" else word
    } ?: m.body

    /** Finds the newest unread channel and its newest inbound message, then decides. A failing
     *  lookup means no notice. */
    fun evaluate(room: SpaceView?, before: Long?, focused: Boolean, hideText: Boolean): Notice? {
        if (room == null || before == null || room.latestAt <= before) return null
        // Muted / vaulted / awaiting rooms never notify: skip before loading any messages.
        if (room.muted || room.vaulted || room.awaiting) return null
        if (focused) return null
        // A thrown lookup and a null channel id both end here with no notice.
        val channelId = runCatching { Desk.client.newestUnreadChannel(room.id) }.getOrNull() ?: return null
        val channel = Desk.channels(room.id).find { it.id == channelId } ?: return null
        // Own and deleted messages are dropped before picking the newest. System notices are left
        // in, and decide rejects them.
        val newest = Desk.messages(room.id, channelId)
            .filter { !it.mine && !it.deleted }
            .maxByOrNull { it.sentAt }
        return decide(room, before, channel, newest, focused, hideText)
    }

    // ── Knock notices (join requests) ─────────────────────────
    //
    // A raw, self-chosen display name is never shown as if it were verified. These are pure so
    // their wording can be unit-tested without a notification manager.

    /** Generic copy used in place of knock text when text is hidden. */
    const val KNOCK_HIDDEN_TEXT = "Someone wants to join a room"

    /** At most this many fresh knocks are told at once. */
    const val MAX_KNOCKS = 3

    /** Prepared knock, everything a notice could show. [spaceId] / [contact] steer, they are not shown. */
    data class Knock(
        val requestId: String, val who: String, val room: String,
        val spaceId: String = "", val contact: Boolean = false,
    )

    /** @return the knock with the saved contact name when there is one, else the claimed name. */
    fun knock(r: JoinRequestView): Knock {
        /**
         * A blank saved contact name falls back to the claimed name.
         */
        val contact = r.contactName.isNotBlank()
        return Knock(
            requestId = r.requestId,
            who = if (contact) r.contactName else r.claimedName,
            room = r.spaceName,
            spaceId = r.spaceId,
            contact = contact,
        )
    }

    /** @return a display name for the knocker. Saved contacts keep their saved name. A claimed name only
     *  ever appears under "Someone calling themselves". Empty becomes "Someone". */
    fun knockWho(who: String, contact: Boolean): String {
        // A name of only spaces trims to empty and shows as "Someone".
        val trimmed = who.trim()
        return when {
            trimmed.isEmpty() -> "Someone"
            contact -> trimmed
            else -> "Someone calling themselves “$trimmed”"
        }
    }

    /** @return title and body for a knock notice. Hidden text shows the generic line with no name. */
    fun knockLines(k: Knock, hideText: Boolean): Pair<String, String> =
        if (hideText) LOCKED_TITLE to KNOCK_HIDDEN_TEXT
        else knockWho(k.who, k.contact) + " wants to join " + k.room.trim().ifEmpty { "your room" } to
            KNOCK_BODY

    /** Line under the heading of a knock notice. */
    const val KNOCK_BODY = "Open Tern to approve or decline."

    /** @return the knocks still owed a notice: none while visible, else untold ones up to [MAX_KNOCKS]. */
    fun knocksToTell(
        pending: List<Knock>, told: Set<String>, visible: Boolean,
    ): List<Knock> = if (visible) emptyList() else pending.filter { it.requestId !in told }.take(MAX_KNOCKS)

    /** @return which knock ids stay remembered: all pending ones while away, and only already-told
     *  pending ones while visible. */
    fun knocksRemembered(pending: List<Knock>, told: Set<String>, visible: Boolean): Set<String> =
        if (visible) told.intersect(pending.map { it.requestId }.toSet()) else pending.map { it.requestId }.toSet()

    /** Result of the one-shot lock migration: whether to hide text and whether to offer a notice. */
    data class LockMigration(val hide: Boolean, val offer: Boolean)

    /** Null once the migration already ran; otherwise hide when either flag is set, and offer a
     *  notice when the lock is on but text was not hidden yet. */
    fun lockMigration(alreadyRan: Boolean, lockOn: Boolean, hiddenNow: Boolean): LockMigration? {
        if (alreadyRan) return null
        // An existing hide is never cleared. With lockOn set and hiddenNow unset, both hide and
        // offer come out true.
        val hide = hiddenNow || lockOn
        return LockMigration(hide = hide, offer = lockOn && !hiddenNow)
    }
}
