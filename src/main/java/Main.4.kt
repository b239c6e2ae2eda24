import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign
import java.awt.Desktop

@Composable
private fun UpdateRequiredPane(info: DeskUpdate.Info) {
    val refusal = DeskUpdate.refusal(info)
    val dl = DeskUpdate.download.value
    // Tern updates itself and restarts when the update isn't refused and an
    // in-place root is available; otherwise the user installs the download.
    val inPlace = refusal == null && DeskUpdate.inPlaceRoot() != null
    Column(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)
            .padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Update Tern", style = MaterialTheme.typography.headlineMedium)
        Spacer(Modifier.height(12.dp))
        Text(
            DeskUpdate.securityLine(info) +
                " Tern needs the update before you go on. " +
                if (inPlace)
                    "Tern updates itself and restarts; your rooms and history stay."
                else
                    "Download it, replace the app, and open it again; your rooms and history stay.",
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(24.dp))
        // While a refusal is present, no download controls are offered; the only action clears
        // DeskUpdate.refused.
        if (refusal != null) {
            Text(refusal, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.error, textAlign = TextAlign.Center)
            Spacer(Modifier.height(12.dp))
            Button(onClick = { DeskUpdate.refused = false }) { Text("Sign in anyway (not recommended)") }
        } else {
            // Running and Restarting show status only, with no button, so a second fetch can't be
            // started from here while one is underway.
            when (dl) {
                is DeskUpdate.Download.Running, is DeskUpdate.Download.Restarting -> DownloadStatus(dl)
                is DeskUpdate.Download.Verified -> {
                    DownloadStatus(dl)
                    Spacer(Modifier.height(12.dp))
                    // remember(dl) keeps one click handler per verified download. runCatching
                    // swallows failures from Desktop, such as an unsupported desktop or a missing
                    // folder, so the click does nothing instead of throwing.
                    val openFolder = remember(dl) { { runCatching { Desktop.getDesktop().open(dl.file.parentFile) }; Unit } }
                    Button(onClick = openFolder) { Text("Show the download") }
                }
                else -> {
                    // A refused download shows why, then falls through to the same fetch button so
                    // the user can retry.
                    if (dl is DeskUpdate.Download.Refused) {
                        DownloadStatus(dl)
                        Spacer(Modifier.height(12.dp))
                    }
                    // Keyed on info so the handler always fetches the version currently shown.
                    val fetch = remember(info) { { DeskUpdate.fetchAndVerify(info) } }
                    Button(onClick = fetch) {
                        Text(
                            if (inPlace) "Update to ${info.latest} - restarts Tern"
                            else "Download Tern ${info.latest} (checked against updates.example)"
                        )
                    }
                }
            }
        }
        Spacer(Modifier.height(12.dp))
        Text("You are on $DESK_VERSION.", style = MaterialTheme.typography.bodySmall)
    }
}
