import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Banner announcing an available update, with an action button (disabled while a
 * download is running or the app is restarting), a dismiss button, and the
 * download status once it has been verified or refused.
 */
@Composable
private fun UpdateBanner(info: DeskUpdate.Info) {
    val download = DeskUpdate.download.value
    // This is true only when the info is verifiable and an in-place root exists.
    val inPlace = info.verifiable && DeskUpdate.inPlaceRoot() != null
    // Running and Restarting both count as busy, so a second update can't start and the banner
    // can't be dismissed while one is in progress.
    val busy = download is DeskUpdate.Download.Running || download is DeskUpdate.Download.Restarting
    Surface(modifier = Modifier.fillMaxWidth(), color = MaterialTheme.colorScheme.secondaryContainer) {
        Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The weighted text takes the leftover width, keeping the buttons at the row's
                // end.
                Text(
                    DeskUpdate.bannerLine(info, DESK_VERSION, download, inPlace),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                )
                TextButton(
                    enabled = !busy,
                    onClick = { DeskUpdate.update(info) },
                ) { Text("Update") }
                // While busy, Dismiss is removed rather than just disabled.
                if (!busy) {
                    TextButton(onClick = { DeskUpdate.dismiss(info) }) { Text("Dismiss") }
                }
            }
            // Status appears only for Refused or Verified; other states show nothing here.
            if (download is DeskUpdate.Download.Refused || download is DeskUpdate.Download.Verified) {
                DownloadStatus(download)
            }
        }
    }
}
