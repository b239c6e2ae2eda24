import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import androidx.compose.ui.window.rememberWindowState
import java.io.File
import kotlin.system.exitProcess
import com.prinoza.desk.DeskLock

// The desktop app's data folder, resolved once at launch.
private var DESK_DATA_DIR: String = ""

/**
 * Desktop entry: resolves the data folder, makes sure only one copy runs per
 * user, starts the services and opens the window.
 */
private fun deskRun() {
    val os = System.getProperty("os.name").lowercase()
    val base = when {
        // If APPDATA is unset, fall back to the home folder.
        os.contains("win") ->
            File(System.getenv("APPDATA") ?: System.getProperty("user.home"), "tern-desk")
        os.contains("mac") ->
            File(System.getProperty("user.home"), "Library/Application Support/tern-desk")
        else -> File(System.getProperty("user.home"), ".tern-desk")
    }
    val dir = base.absolutePath
    DESK_DATA_DIR = dir
    // The mkdirs result is ignored; an existing folder is fine.
    File(dir).mkdirs()

    // One Tern per user: claim this user's data folder before reading anything.
    AppInstance.onShow = {
        java.awt.EventQueue.invokeLater {
            // Clearing it makes the window decorated and opaque again on the next recomposition;
            // any failure is dropped so a show request can't break the event thread.
            try { hyperTransparent.value = false } catch (_: Throwable) {}
        }
    }
    // Claim the folder before Desk.start or any prefs read, so a second copy exits with 0 before
    // it touches shared data.
    if (!AppInstance.claim(dir)) {
        System.err.println("Tern is already open for this user ($dir)" +
                (if (AppInstance.knocked) " and was asked to come forward" else "") +
                ". This copy is closing.")
        // When the running copy was not asked to come forward, tell the user
        // before closing.
        if (!AppInstance.knocked) {
            try {
                javax.swing.JOptionPane.showMessageDialog(
                    null,
                    "Tern is already open. Switch to its window, or quit it before you open Tern again.",
                    "Tern",
                    javax.swing.JOptionPane.INFORMATION_MESSAGE
                )
            } catch (_: Throwable) {
                // A session without a screen can't show it; stderr above is all there is.
            }
        }
        exitProcess(0)
    }

    // Sweep leftover file copies now, and again on the way out.
    DeskFileCopies.sweep(DeskFileCopies.root())
    // The hook swallows every failure so a sweep error never disturbs shutdown.
    Runtime.getRuntime().addShutdownHook(Thread { try { DeskFileCopies.sweep(DeskFileCopies.root()) } catch (_: Throwable) {} })

    // On Windows, show the result a previous install left behind as the update notice.
    if (DeskInstall.isWindows()) {
        // When places() is null the notice is cleared to null rather than kept.
        DeskUpdate.notice.value = DeskInstall.places()?.let { DeskInstall.consumeResult(it) }
    }

    Desk.start(dir)
    DeskLock.attach("desk", "Tern")
    // Bring the notification prefs in line with whether a lock is set.
    DeskPrefs.migrateNotificationsForLock(DeskLock.enabled)
    // Restore an update the user already chose to skip; empty means none.
    DeskUpdate.dismissed.value = DeskPrefs.updateNotNow.ifEmpty { null }
    DeskSync.onSpaceChanged = Notify::spaceChanged
    DeskLock.onEnabled = { Lock.persistNow() }
    Notify.prime(Desk.rooms())
    DeskSync.attach("wss://sync.service.example")

    // Report app hide/unhide to presence.
    try {
        // getDesktop throws where AWT desktop support is missing; that is caught below and
        // presence simply isn't updated.
        val desktop = java.awt.Desktop.getDesktop()
        if (desktop.isSupported(java.awt.Desktop.Action.APP_EVENT_HIDDEN)) {
            desktop.addAppEventListener(object : java.awt.desktop.AppHiddenListener {
                override fun appHidden(e: java.awt.desktop.AppHiddenEvent) { DeskPresence.hidden = true }
                override fun appUnhidden(e: java.awt.desktop.AppHiddenEvent) { DeskPresence.hidden = false }
            })
        }
    } catch (_: Throwable) {}

    application {
        val win = rememberWindowState(width = 1400.dp, height = 900.dp)

        Window(
            onCloseRequest = ::exitApplication,
            state = win,
            title = "Tern",
            icon = painterResource("tern-logo.png"),
            undecorated = hyperTransparent.value,
            transparent = hyperTransparent.value,
        ) {
            DeskTheme {
                var skew by remember { mutableStateOf(false) }
                // skew starts false, so App is composed first and is swapped for
                // StaleLibraryScreen only if the check returns true.
                LaunchedEffect(Unit) { skew = MessengerEmbeddedLibrary.staleNativeLibrarySkew() }
                if (skew) {
                    StaleLibraryScreen(
                        onClose = { exitProcess(0) },
                    )
                } else {
                    App()
                }
            }
        }
    }
}

/** The app's Material 3 theme, following the system's dark mode. */
@Composable
fun DeskTheme(content: @Composable () -> Unit) {
    val dark = isSystemInDarkTheme()
    val scheme = if (dark) darkColorScheme(
        primary = androidx.compose.ui.graphics.Color(0xFF4FC7D6),
        onPrimary = androidx.compose.ui.graphics.Color(0xFF032226),
        primaryContainer = androidx.compose.ui.graphics.Color(0xFF12333A),
        onPrimaryContainer = androidx.compose.ui.graphics.Color(0xFFD6F4F8),
        background = androidx.compose.ui.graphics.Color(0xFF0B0F11),
        surface = androidx.compose.ui.graphics.Color(0xFF0F1519),
        surfaceVariant = androidx.compose.ui.graphics.Color(0xFF161D22)
    ) else lightColorScheme(
        primary = androidx.compose.ui.graphics.Color(0xFF0E7C8B),
        onPrimary = androidx.compose.ui.graphics.Color.White,
        primaryContainer = androidx.compose.ui.graphics.Color(0xFFE3F4F6),
        onPrimaryContainer = androidx.compose.ui.graphics.Color(0xFF07333A),
        background = androidx.compose.ui.graphics.Color(0xFFF6F8F8),
        surface = androidx.compose.ui.graphics.Color(0xFFFFFFFF),
        surfaceVariant = androidx.compose.ui.graphics.Color(0xFFF0F3F3)
    )
    MaterialTheme(colorScheme = scheme, content = content)
}
