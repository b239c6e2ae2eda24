import uniffi.tern_mobile.MessageView
import uniffi.tern_mobile.ThreadMark

/** Which thread replies a channel tucks away: those under a root with at least [AT] replies. */
object ThreadCollapse {
    /** The reply count from which a thread's replies collapse under their root. */
    const val AT = 5

    /** The messages of [thread] that collapse: replies under a root with [AT] or more replies. */
    fun collapsible(thread: List<MessageView>, marks: List<ThreadMark>): List<MessageView> {
        val roots = marks.filter { it.replyCount >= AT.toUInt() }.mapTo(HashSet()) { it.messageId }
        val replies = marks.filter { it.rootId in roots }.mapTo(HashSet()) { it.messageId }
        return thread.filter { it.id in replies }
    }

    /** The messages to draw: all of [thread], or, when [collapsed], all but the collapsible replies. */
    fun shown(thread: List<MessageView>, marks: List<ThreadMark>, collapsed: Boolean): List<MessageView> =
        if (!collapsed) thread else (collapsible(thread, marks).mapTo(HashSet()) { it.id }).let { gone -> thread.filter { it.id !in gone } }
}
