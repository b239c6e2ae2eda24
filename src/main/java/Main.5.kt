import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

// About dialog for the desktop app: version and install status, plus the install controls.
@Composable
private fun DeskAboutDialog(onClose: () -> Unit) {
    // These lookups run once per dialog, not on every recomposition.
    val root = remember { DeskInstall.appRoot() }
    val places = remember { DeskInstall.places() }
    val isWin = remember { DeskInstall.isWindows() }
    // This is true only when the app runs from the per-user install directory. That hides the
    // install button and picks the "Installed" text.
    val alreadyInstalled = root != null && places != null &&
        DeskInstall.samePath(root, places.installDir)
    val installMessage = remember { mutableStateOf<String?>(null) }
    val installing = remember { mutableStateOf(false) }
    val u = DeskUpdate.state.value

    AlertDialog(
        onDismissRequest = onClose,
        title = { Text("About Tern") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Tern $DESK_VERSION", style = MaterialTheme.typography.titleMedium)
                Text(
                    when {
                        // root == null goes first so the branches below can use root.path. This
                        // also covers a development build that has install places.
                        root == null ->
                            "Running from a development build (not a packaged app)."
                        alreadyInstalled ->
                            "Installed for this user in ${root.path}. The Start-menu and " +
                                "desktop shortcuts open it. Updates install themselves and " +
                                "restart Tern; the previous version is kept beside it as Tern.old."
                        isWin && places != null ->
                            "Running from ${root.path} - not installed. Installed, Tern lives " +
                                "in ${places.installDir.path} with Start-menu and desktop " +
                                "shortcuts, and updates install themselves."
                        else -> "Running from ${root.path}."
                    },
                    style = MaterialTheme.typography.bodyMedium,
                )
                // An empty data dir leaves this line out.
                if (DESK_DATA_DIR.isNotEmpty()) {
                    Text(
                        "Your rooms and messages are kept in $DESK_DATA_DIR, apart from the " +
                            "app; installing or updating does not touch them.",
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                Text(
                    when {
                        // The null check must come before u.available. u stays null until an
                        // update check answers.
                        u == null -> "No update check has answered yet."
                        u.available -> "Tern ${u.latest} is available."
                        else -> "This is the latest version (${u.latest} on updates.example)."
                    },
                    style = MaterialTheme.typography.bodySmall,
                )
                installMessage.value?.let {
                    Text(it, style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.error)
                }
            }
        },
        confirmButton = { TextButton(onClick = onClose) { Text("Close") } },
        dismissButton = {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // Install is offered only on Windows, from a packaged build with known install
                // places, and not when already running from the install dir.
                if (isWin && root != null && places != null && !alreadyInstalled) {
                    // Pressing it clears any earlier error and disables the button, so repeated
                    // clicks cannot start a second install.
                    TextButton(
                        onClick = {
                            installing.value = true
                            installMessage.value = null
                        },
                        enabled = !installing.value,
                    ) { Text(if (installing.value) "Installing..." else "Install Tern") }
                }
                TextButton(
                    onClick = {},
                ) { Text("updates.example") }
            }
        },
    )
}
