import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The running app's version, named in the notice when an update did not install. */
private val DESK_VERSION: String = DeskUpdate::class.java.`package`?.implementationVersion.orEmpty()

/**
 * One line telling what the update download is doing: nothing while idle,
 * progress while running, and the result once verified, restarting or refused.
 */
@Composable
private fun DownloadStatus(dl: DeskUpdate.Download) {
    // Only Refused uses the error colour; the other states share one small style.
    when (dl) {
        // Idle draws nothing, so the status takes no space until a download starts.
        DeskUpdate.Download.Idle -> {}
        is DeskUpdate.Download.Running ->
            Text(
                "Downloading and checking the file…",
                style = MaterialTheme.typography.bodySmall,
            )
        is DeskUpdate.Download.Verified ->
            Text(
                "Verified (SHA-256 ${dl.sha256.take(12)}…) and saved as " +
                    "${dl.file.path}. Quit Tern, unzip it over the app, " +
                    "and open it again; your rooms and history stay.",
                style = MaterialTheme.typography.bodySmall,
            )
        is DeskUpdate.Download.Restarting ->
            Text(
                "Tern ${dl.version} checked against downloads.example and " +
                    "unpacked. Restarting Tern to finish; your rooms and " +
                    "history stay.",
                style = MaterialTheme.typography.bodySmall,
            )
        is DeskUpdate.Download.Refused ->
            Text(
                dl.why,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
    }
}

/**
 * The startup notice about the last update, installed or failed, with a
 * control to dismiss it.
 */
@Composable
private fun UpdateNoticeLine(n: DeskInstall.UpdateNotice) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The Text in each branch takes weight 1f, so it fills the width left over and wraps
        // there. An Updated notice with a blank backup drops the sentence about the previous
        // version. Failed names DESK_VERSION, which is empty when the package gives no
        // implementation version.
        when (n) {
            is DeskInstall.UpdateNotice.Updated ->
                Text(
                    "Updated to Tern ${n.version}." +
                        (if (n.backup.isNotBlank()) " The previous version is kept in ${n.backup}." else ""),
                    Modifier.weight(1f),
                    style = MaterialTheme.typography.bodySmall,
                )
            is DeskInstall.UpdateNotice.Failed ->
                Text(
                    "The update did not install: ${n.why}. You are still on" +
                        " Tern $DESK_VERSION, and it works as before.",
                    Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                )
        }
        // Placed after the weighted text, the button keeps its natural width at the row's end.
        TextButton(onClick = { dismissUpdateNotice() }) { Text("Dismiss") }
    }
}
