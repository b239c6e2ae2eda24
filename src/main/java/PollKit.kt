import java.text.DateFormat
import java.util.Date
import uniffi.tern_mobile.MessageView

/**
 * Polls and events carried as plain message bodies, with votes and RSVPs carried as reactions
 * on that message.
 *
 * Wire format (the core reads the same to show the latest poll on Space Home):
 * - Poll: the first line is "📊 " + question; then one line per option, in order, option i
 *   (0-based) written as [voteKey] (i) + " " + option text, e.g. "📊 Lunch?\n1️⃣ Pizza\n2️⃣ Salad".
 * - Event: exactly two lines, "📅 " + title and "🕐 " + when, e.g. "📅 Picnic\n🕐 Sat 1 pm".
 * - A vote for option i is my reaction [voteKey] (i), the keycap digit i+1 ("1" U+FE0F U+20E3);
 *   an RSVP is my reaction [rsvpKey] (i): ✅ going, ❔ maybe, ❌ can't. One of each kind per member.
 */
object PollKit {
    /** A poll read from a message body. */
    data class Poll(val question: String, val options: List<String>)

    /** An event read from a message body; [whenText] is shown as written. */
    data class Event(val title: String, val whenText: String)

    /** Counts per option, their sum, and my choice (null when I have none). */
    data class Tally(val counts: List<Int>, val total: Int, val mine: Int?)

    private const val POLL = "📊 "
    private const val EVENT = "📅 "
    private const val WHEN = "🕐 "
    private val rsvpKeys = listOf("✅", "❔", "❌")

    /** The RSVP answers an event offers, in [rsvpKey] order. */
    val rsvpLabels = listOf("Going", "Maybe", "Can't")

    /** The reaction that votes for option [i] (0-based): keycap digit i+1. */
    fun voteKey(i: Int): String = "${i + 1}\uFE0F\u20E3"

    /** The reaction that answers an event with [rsvpLabels] [i]. */
    fun rsvpKey(i: Int): String = rsvpKeys[i]

    /** The body of a poll. */
    fun encodePoll(question: String, options: List<String>): String =
        (listOf(POLL + question) + options.mapIndexed { i, o -> voteKey(i) + " " + o }).joinToString("\n")

    /** The body of a poll (the composer's name for [encodePoll]). */
    fun pollBody(question: String, options: List<String>): String = encodePoll(question, options)

    /** The body of an event happening [whenText]. */
    fun encodeEvent(title: String, whenText: String): String = "$EVENT$title\n$WHEN$whenText"

    /** The body of an event at [at], written in this computer's date and time format. */
    fun eventBody(title: String, at: Date): String =
        encodeEvent(title, DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(at))

    /** The poll in [body], or null when it is not one. */
    fun poll(body: String): Poll? {
        val lines = body.lines()
        if (!lines[0].startsWith(POLL) || lines.size < 3 || lines.size > 10) return null
        val options = lines.drop(1).mapIndexed { i, l -> l.removePrefix(voteKey(i) + " ").takeIf { it != l } ?: return null }
        return Poll(lines[0].removePrefix(POLL), options)
    }

    /** The event in [body], or null when it is not one. */
    fun event(body: String): Event? {
        val lines = body.lines()
        if (lines.size != 2 || !lines[0].startsWith(EVENT) || !lines[1].startsWith(WHEN)) return null
        return Event(lines[0].removePrefix(EVENT), lines[1].removePrefix(WHEN))
    }

    private fun keys(kind: Char, n: Int) = List(n) { if (kind == 'v') voteKey(it) else rsvpKey(it) }

    /** Counts the [n] choices of [kind] ('v' votes, 'r' RSVPs) on [m]. */
    fun tally(m: MessageView, n: Int, kind: Char): Tally {
        val keys = keys(kind, n)
        val counts = keys.map { k -> m.reactions.firstOrNull { it.emoji == k }?.count?.toInt() ?: 0 }
        return Tally(counts, counts.sum(), keys.indexOfFirst { k -> m.reactions.any { it.emoji == k && it.mine } }.takeIf { it >= 0 })
    }

    /** Makes [key] my one choice of [kind] on [m]: my other choice of that kind goes first. */
    fun choose(spaceId: String, channelId: String, m: MessageView, key: String, kind: Char): Result<Unit> = runCatching {
        val all = keys(kind, if (kind == 'v') 9 else rsvpKeys.size)
        for (r in m.reactions) if (r.mine && r.emoji != key && r.emoji in all) Desk.client.toggleReactionIn(spaceId, channelId, m.id, r.emoji)
        if (m.reactions.none { it.emoji == key && it.mine }) Desk.client.toggleReactionIn(spaceId, channelId, m.id, key)
    }
}
