import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import uniffi.tern_mobile.AtRestView

/** The message keys at rest: their state, the dialog's switch, and starting fresh. */
object DeskMessageKeys {
    /** Whether the message keys dialog is open. */
    val open: MutableState<Boolean> = mutableStateOf(false)

    /** Counts the changes made here, so that what shows the keys' state reads it again after one. */
    private val changes = mutableIntStateOf(0)

    /** The keys' state, or null before the core has started. */
    fun current(): AtRestView? = changes.intValue.let { runCatching { Desk.client.atRestStatus() }.getOrNull() }

    /** Deletes the local message keys when [confirm] is the confirmation word; the refusal's sentence, or null. */
    fun startFresh(confirm: String): String? =
        runCatching { Desk.client.atRestStartFresh(confirm) }.also { changes.intValue++ }.exceptionOrNull()?.sentence()
}
