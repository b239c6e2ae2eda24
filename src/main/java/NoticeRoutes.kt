import java.util.LinkedHashMap

/**
 * The last notice posted for each room, so a click on a lone notice leads to its room.
 * Entries older than [ttlMs] are dropped when a click is handled.
 */
class NoticeRoutes(private val ttlMs: Long = TTL_MS) {

    private val pending = LinkedHashMap<String, Pair<DeskNotices.Route, Long>>()

    fun posted(route: DeskNotices.Route, now: Long) {
        // Re-insert, so the map's order is the order the news arrived.
        pending.remove(route.spaceId)
        pending[route.spaceId] = route to now
    }

    /**
     * The room a click leads to when exactly one live notice is pending, or null otherwise.
     * The table is cleared either way.
     */
    fun clicked(now: Long): DeskNotices.Route? {
        // Expire before choosing.
        pending.entries.removeAll { (_, posted) -> now - posted.second > ttlMs }
        // Two or more live rooms give null, and so does none.
        val only = pending.values.singleOrNull()?.first
        pending.clear()
        return only
    }

    /** Forget everything pending. */
    fun focused() = pending.clear()

    fun size(): Int = pending.size

    companion object {
        /**
         * Ten minutes in milliseconds.
         */
        const val TTL_MS = 10 * 60_000L
    }
}
