/*
 * Holds the desk's UI state in Compose mutable state, so composables that read a field recompose
 * when it is assigned.
 */
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Observable UI state of the desk: selection, open panels, drafts and toasts. */
class DeskUi {
    /**
     * Every field starts as null or false, and setting one field leaves all the others unchanged.
     */
    var spaceId: String? by mutableStateOf<String?>(null)
    var channelId: String? by mutableStateOf<String?>(null)
    var infoOpen by mutableStateOf(false)
    var threadRoot: String? by mutableStateOf<String?>(null)
    var replyTo: String? by mutableStateOf<String?>(null)
    var editing: String? by mutableStateOf<String?>(null)
    var toast: String? by mutableStateOf<String?>(null)
    var compose: String? by mutableStateOf<String?>(null)
}
