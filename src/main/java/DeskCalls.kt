import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import uniffi.tern_mobile.CallInput
import uniffi.tern_mobile.CallSnapshot
import uniffi.tern_mobile.CallView

/** The desk's calls through the core: the live call, history, placing and diagnostics. */
object DeskCalls {
    private val forced = mutableStateOf<CallSnapshot?>(null)
    private val live = mutableStateOf<CallSnapshot?>(null)

    // Started on the first read of [snapshot]; polls the core twice a second for the process's life.
    private val poll by lazy {
        CoroutineScope(Dispatchers.IO).launch {
            while (true) {
                live.value = runCatching { Desk.client.callSnapshot() }.getOrNull()
                delay(500)
            }
        }
    }

    /** The call now, observed by Compose; the forced one while a test forces it. */
    val snapshot: CallSnapshot? get() = forced.value ?: live.value.also { poll }

    /** Makes [snapshot] answer [snap] until this is called again with null. */
    fun forceSnapshotForTest(snap: CallSnapshot?) { forced.value = snap }

    /** Whether this core has a call engine. */
    val available: Boolean get() = runCatching { Desk.client.deskCallsAvailable() }.getOrDefault(false)

    /** Starts the call engine and, once it runs, restores the remembered sound devices. */
    fun start(): Boolean = Desk.client.deskCallsStart().also { if (it) SoundDevices.restore() }

    /** Shrinks the call to its banner, or brings it back with false. */
    fun minimize(min: Boolean) = input(CallInput.SetMinimized(min))

    /** The call history the core keeps. */
    fun history(): List<CallView> = runCatching { Desk.client.calls() }.getOrDefault(emptyList())

    /** Rings [peer] in [spaceId], or everyone in it when [peer] is null. */
    fun place(spaceId: String, peer: String?, video: Boolean) = input(CallInput.PlaceCall(spaceId, peer, video))

    // A refused input is written into the diagnostics log, where the dialog shows errors.
    private fun input(i: CallInput) {
        runCatching { Desk.client.deskCall(i) }.onFailure { note("error: ${it.sentence()}") }
    }

    // Lines of the core's log hidden by [clearDiagnostics]; the core keeps them.
    private var cleared = 0

    /** The diagnostics log as last read by [refreshDiagnostics], less what was cleared. */
    var diagnostics: List<String> = emptyList()
        private set

    /** Reads the core's diagnostics log again. */
    fun refreshDiagnostics() {
        diagnostics = runCatching { Desk.client.callDiagnostics() }.getOrDefault(emptyList()).drop(cleared)
    }

    /** Hides every line logged so far; the core has no way to clear its log. */
    fun clearDiagnostics() {
        refreshDiagnostics()
        cleared += diagnostics.size
        diagnostics = emptyList()
    }

    /** The core has no cache to rebuild: this starts the call engine again and logs the outcome. */
    fun rebuildNoCallCache() {
        val started = runCatching { start() }.getOrDefault(false)
        note("no-call cache rebuilt: the call engine ${if (started) "runs" else "did not start"}")
        refreshDiagnostics()
    }

    /** Writes [line] into the core's call diagnostics. */
    fun note(line: String) { runCatching { Desk.client.callNote(line) } }
}
