import java.io.File
import uniffi.tern_mobile.ContactView
import uniffi.tern_mobile.EmojiUse
import uniffi.tern_mobile.IdentityCard
import uniffi.tern_mobile.MessageKind
import uniffi.tern_mobile.MessageView
import uniffi.tern_mobile.ModCase
import uniffi.tern_mobile.ModGround
import uniffi.tern_mobile.ModLogEntry
import uniffi.tern_mobile.ModOutcome
import uniffi.tern_mobile.ModTriageHint
import uniffi.tern_mobile.RoomIdentity
import uniffi.tern_mobile.ScannedCard
import uniffi.tern_mobile.ThreadMark

/**
 * Moderation, identity cards, contacts, devices, media, recent emoji, thread marks and photo
 * statuses through the core. Actions give the core's sentence on refusal; reads give an empty
 * list.
 */
object DeskMore {
    private val c get() = Desk.client

    /** Reports a message to the room's moderators. */
    fun reportCase(spaceId: String, channelId: String, messageId: String, reasonText: String): Result<ModCase> =
        runCatching { c.reportMessage(spaceId, channelId, messageId, reasonText) }

    /** Decides a report, with the rule it rests on and the facts found. */
    fun decide(spaceId: String, reportId: String, outcome: ModOutcome, ground: ModGround, rule: String, facts: String): Result<Unit> =
        runCatching { c.actOnReport(spaceId, reportId, outcome, ground, rule, facts) }

    /** The room's cases, decided ones included. */
    fun cases(spaceId: String): List<ModCase> = runCatching { c.moderationCases(spaceId) }.getOrDefault(emptyList())

    /** Reverses a decision. */
    fun reverse(spaceId: String, reportId: String, facts: String): Result<Unit> =
        runCatching { c.reverseModerationDecision(spaceId, reportId, facts) }

    /** Appeals a decision on my report. */
    fun appeal(spaceId: String, reportId: String, note: String): Result<Unit> =
        runCatching { c.fileModerationAppeal(spaceId, reportId, note) }

    /** Answers an appeal: [grant] overturns the decision, otherwise it stands. */
    fun answerAppeal(spaceId: String, reportId: String, grant: Boolean, facts: String): Result<Unit> =
        runCatching { c.resolveModerationAppeal(spaceId, reportId, grant, facts) }

    /** The room's moderation log. */
    fun log(spaceId: String): List<ModLogEntry> = runCatching { c.moderationLog(spaceId) }.getOrDefault(emptyList())

    /** The transparency export: JSON lines without message text. */
    fun export(spaceId: String): Result<String> = runCatching { c.transparencyExport(spaceId) }

    /** A triage hint for a report; the desk has no model, so it is the rules' hint. */
    fun triage(spaceId: String, reportId: String): Result<ModTriageHint> =
        runCatching { c.moderationAiNote(spaceId, reportId, "") }

    /** My identity card, or null before setup. */
    fun myCard(): IdentityCard? = runCatching { c.myIdentityCard() }.getOrNull()

    /** What a pasted card is, before adding it. */
    fun preview(card: String): Result<ScannedCard> = runCatching { c.previewCard(card) }

    /** Adds a contact from a card, in place of [replacing] when set. */
    fun addContact(card: String, petname: String, replacing: String?): Result<ContactView> =
        runCatching { c.addContact(card, petname, replacing) }

    /** Renames a contact. */
    fun renameContact(fingerprint: String, petname: String): Result<Unit> = runCatching { c.renameContact(fingerprint, petname) }

    /** My contacts. */
    fun contacts(): List<ContactView> = runCatching { c.contacts() }.getOrDefault(emptyList())

    /** Forgets a contact. */
    fun forgetContact(fingerprint: String): Result<Unit> = runCatching { c.forgetContact(fingerprint) }

    /** The devices seen in a room, this one among them. */
    fun devices(spaceId: String): List<RoomIdentity> = runCatching { c.roomIdentities(spaceId) }.getOrDefault(emptyList())

    /** The room's photos, channel by channel, oldest first: its media grid. */
    fun media(spaceId: String): List<MessageView> =
        Desk.channels(spaceId).flatMap { Desk.messages(spaceId, it.id) }.filter { it.kind == MessageKind.PHOTO && !it.isSticker }

    /** The emoji I used most recently. */
    fun recentEmoji(): List<EmojiUse> = runCatching { c.recentEmoji(24u) }.getOrDefault(emptyList())

    /** Where the messages [ids] stand in threads. */
    fun marks(spaceId: String, channelId: String, ids: List<String>): List<ThreadMark> =
        runCatching { c.threadMarks(spaceId, channelId, ids) }.getOrDefault(emptyList())

    /** Posts a photo status from [file], cleaned like a sent photo (PNG stays PNG, the rest becomes JPEG). */
    fun photoStatus(spaceId: String, file: File, caption: String): Result<String> = runCatching {
        val mime = if (file.extension.equals("png", true)) "image/png" else "image/jpeg"
        val bytes = PhotoClean.clean(file, mime) ?: error("That picture could not be read.")
        c.postMediaStatus(spaceId, mime, bytes, caption, 0L)
    }
}
