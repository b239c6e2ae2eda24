import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import uniffi.tern_mobile.CallPhase
import com.prinoza.desk.DeskLock
import com.prinoza.desk.DeskLockBanner

// Desk-owned state directory.
var DESK_DATA_DIR: String = ""

// The running desk's version.
val DESK_VERSION: String = ""

@Composable
fun DeskRoot() {
    val revision by DeskSync.revision  // observed — recompose when sync advances
    // isConfigured is read only on first composition; after that only the setup callback changes
    // this flag.
    var configured by remember { mutableStateOf(Desk.client.isConfigured()) }
    // Keyed on Unit, so the check runs once when DeskRoot enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { DeskUpdate.check() }
    val update = DeskUpdate.state.value
    // A failing call snapshot counts as not being in a call.
    val inCall = try { Desk.client.callSnapshot().phase != CallPhase.IDLE } catch (_: Throwable) { false }
    // Recomputed on every recomposition, so call phase and dismissal are read again each time.
    val surface = DeskUpdate.surface(update, DESK_VERSION, inCall, DeskUpdate.dismissed.value)

    // Required update: full screen, no lock bar, no main UI.
    if (update != null && surface == DeskUpdate.Surface.FULL_SCREEN) {
        UpdateRequiredPane(update)
        return
    }

    Column(modifier = Modifier.fillMaxSize()) {
        DeskUpdate.notice.value?.let { UpdateNoticeLine(it) }
        // Otherwise an update shows as a banner above the main UI.
        if (update != null && surface == DeskUpdate.Surface.BANNER) {
            UpdateBanner(update)
        }
        DeskLockBanner(configured)
        DeskMessageKeysBanner()
        if (!configured) {
            SetupPane {
                configured = true
                DeskLock.onSetupFinished()
                DeskSync.start()
            }
        } else {
            // Passing revision hands Shell each sync advance as a changed parameter.
            Shell(revision) {}
        }
    }
}
