import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uniffi.tern_mobile.DeskShareOutcome
import uniffi.tern_mobile.DeskShareSource

/**
 * Starts sharing [src] into the running call, off the UI thread, with [busy] on its id meanwhile.
 * Closes the picker once sharing starts; otherwise says why in [problem] or [note]. When capture
 * needs permission it is asked for: [access] holds the answer and [waitingForMac] stays set until
 * the system grants it. [gaveUp] is set when the share was cancelled.
 */
fun pickShareSource(
    src: DeskShareSource,
    scope: CoroutineScope,
    busy: MutableState<String?>,
    problem: MutableState<String?>,
    note: MutableState<String?>,
    gaveUp: MutableState<Boolean>,
    waitingForMac: MutableState<Boolean>,
    onClose: () -> Unit,
    access: MutableState<Boolean>,
) {
    busy.value = src.id
    problem.value = null
    note.value = null
    scope.launch {
        val out = withContext(Dispatchers.IO) {
            runCatching { Desk.client.deskShareStart(src.id) }
                .getOrElse { DeskShareOutcome.Unavailable(it.sentence()) }
        }
        busy.value = null
        when (out) {
            DeskShareOutcome.Started -> onClose()
            DeskShareOutcome.NotInCall -> problem.value = "Start or join a call first, then share."
            DeskShareOutcome.UnknownSource -> problem.value = "${src.name} is no longer there. Pick another."
            DeskShareOutcome.Cancelled -> { gaveUp.value = true; note.value = "Sharing was cancelled." }
            is DeskShareOutcome.Unavailable -> problem.value = out.reason
            DeskShareOutcome.PermissionNeeded -> {
                access.value = withContext(Dispatchers.IO) {
                    runCatching { Desk.client.deskScreenAccessRequest() }.getOrDefault(false)
                }
                waitingForMac.value = !access.value
                note.value = if (access.value) "Screen recording is allowed. Pick the screen again."
                else "Allow screen recording for Tern in the system's settings, then pick again."
            }
        }
    }
}
