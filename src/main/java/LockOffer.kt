import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Whether the lock offer has been answered; held in memory only, never persisted. */
object LockOffer {
    /**
     * This is Compose state, so screens reading it redraw when it changes. It starts false on
     * every launch.
     */
    var answered by mutableStateOf(false)
}
