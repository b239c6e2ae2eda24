import androidx.compose.runtime.mutableStateOf

/** A room (and channel) a notice click asked to open; the Shell takes it once it can show it. */
object DeskRoute {
    /** The route waiting for the Shell; null when none. */
    val pending = mutableStateOf<DeskNotices.Route?>(null)

    /** Queues [route] for the Shell, replacing any route not taken yet. */
    fun request(route: DeskNotices.Route) {
        pending.value = route
    }
}
