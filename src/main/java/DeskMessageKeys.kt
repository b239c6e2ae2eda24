/*
 * Renders a warning banner and a dialog for the local message-key state that
 * DeskMessageKeys.current() reports. The banner's REVIEW button sets the shared
 * DeskMessageKeys.open flag to true, and both ways of leaving the main dialog (OK or dismissal)
 * set it back to false. In the dialog, START FRESH opens a second confirmation dialog. Its confirm
 * button calls DeskMessageKeys.startFresh and keeps the return value as the error text shown under
 * the button.
 */
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun DeskMessageKeysBanner() {
    // When current() returns null, nothing is rendered, so the banner stays absent until a state
    // exists.
    val s = DeskMessageKeys.current() ?: return
    // The banner only shows while the keys need attention.
    if (!s.attention) return
    Row(
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.errorContainer)
            .padding(horizontal = 16.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Modifier.weight(1f) gives the text the row's remaining width, so the REVIEW button keeps
        // its place at the end.
        Text(
            "${s.headline}. Nothing was deleted.",
            Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onErrorContainer,
        )
        TextButton(onClick = { DeskMessageKeys.open.value = true }) { Text("REVIEW") }
    }
}

@Composable
internal fun DeskMessageKeysDialog() {
    val s = DeskMessageKeys.current()
    // Both values are remembered only while this dialog is in composition, so they start over each
    // time it is composed anew.
    var confirm by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    val close = { DeskMessageKeys.open.value = false }
    AlertDialog(
        onDismissRequest = close,
        confirmButton = { TextButton(onClick = close) { Text("OK") } },
        title = { Text(s?.headline ?: "Message keys") },
        text = {
            Column(Modifier.width(460.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // A null state shows fixed text and hides the reset option.
                Text(s?.detail ?: "Tern has not started yet.")
                // The reset is only offered when the current state allows it.
                if (s != null && s.canStartFresh) {
                    // Clears the previous startFresh result before asking again.
                    TextButton(onClick = { error = null; confirm = true }) { Text("START FRESH") }
                    error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                }
            }
        },
    )
    // canStartFresh is checked again here, so the confirmation disappears if the state changes
    // while it is open.
    if (confirm && s != null && s.canStartFresh) {
        AlertDialog(
            onDismissRequest = { confirm = false },
            confirmButton = {
                TextButton(onClick = {
                    confirm = false
                    // Passes the confirmation word; the result is shown as the error text.
                    error = DeskMessageKeys.startFresh("START FRESH")
                }) { Text("DELETE KEYS, KEEP CARD") }
            },
            dismissButton = { TextButton(onClick = { confirm = false }) { Text("CANCEL") } },
            title = { Text("Reset local message keys?") },
            text = {
                Text(
                    "This deletes the local message keys so Tern can start fresh with this card. " +
                        "Desktop still shows the Pairing Code for future phone pairing. If same-card " +
                        "messages are still waiting elsewhere, keys may not be deleted even after " +
                        "this card approves it."
                )
            },
        )
    }
}
