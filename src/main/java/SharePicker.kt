/*
 * Lists what the call engine can capture and starts sharing the one the user picks. The sources
 * and the engine's diagnostics are read once when the dialog opens. Thumbnails are then fetched
 * off the UI thread for screens only. Every row gets the same busy, problem, note, gaveUp,
 * waitingForMac and access states, so a pick in one row shows its outcome under the list for all
 * of them. DeskFrame.bitmap wraps the engine's raw RGBA pixels as an image Compose can draw.
 */
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ColorType
import org.jetbrains.skia.Image
import org.jetbrains.skia.ImageInfo
import uniffi.tern_mobile.DeskFrame
import uniffi.tern_mobile.DeskShareKind

/** The share picker: what the call engine can capture, one [ShareScreenItem] row each, or why there is nothing. */
@Composable
fun SharePickerDialog(onClose: () -> Unit) {
    val scope = rememberCoroutineScope()
    // Read once per dialog. A failed read gives an empty list, which brings up the "Nothing to
    // capture" line in place of rows.
    val sources = remember { runCatching { Desk.client.deskScreens() }.getOrDefault(emptyList()) }
    val diag = remember { runCatching { Desk.client.deskScreenDiag() }.getOrNull() }
    val busy = remember { mutableStateOf<String?>(null) }
    val problem = remember { mutableStateOf<String?>(null) }
    val note = remember { mutableStateOf<String?>(null) }
    val gaveUp = remember { mutableStateOf(false) }
    val waitingForMac = remember { mutableStateOf(false) }
    // Seeded from the current screen access. pickShareSource overwrites it after asking for
    // permission.
    val access = remember { mutableStateOf(runCatching { Desk.client.deskScreenAccess() }.getOrDefault(false)) }
    val thumbs = remember { mutableStateOf<Map<String, ImageBitmap>>(emptyMap()) }
    // The effect is keyed on the remembered list, so it runs once per dialog. A screen whose
    // thumbnail fails gets no entry in the map, and windows never get one.
    LaunchedEffect(sources) {
        thumbs.value = withContext(Dispatchers.IO) {
            sources.filter { it.kind == DeskShareKind.SCREEN }.mapNotNull { s ->
                runCatching { Desk.client.deskScreenThumbnail(s.id, 240u) }.getOrNull()?.let { s.id to it.bitmap() }
            }.toMap()
        }
    }
    AlertDialog(
        onDismissRequest = onClose,
        title = { Text("Share your screen") },
        text = {
            Column(Modifier.width(460.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // With no diagnostics the counts read 0 and the sentence ends with the "may not
                // capture" clause, because diag?.access is then null rather than true.
                if (sources.isEmpty()) {
                    Text(
                        "Nothing to capture here: the call engine lists ${diag?.screens ?: 0u} screens and " +
                            "${diag?.windows ?: 0u} windows" + if (diag?.access == true) "." else ", and may not capture this screen.",
                    )
                }
                LazyColumn(Modifier.heightIn(max = 360.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Rows are addressed by index into sources, with the shared state passed
                    // through unchanged.
                    items(sources.size) { i ->
                        ShareScreenItem(i, sources, busy, scope, problem, note, gaveUp, waitingForMac, onClose, access, thumbs)
                    }
                }
                problem.value?.let { Text(it, color = MaterialTheme.colorScheme.error, fontSize = 12.sp) }
                note.value?.let { Text(it, fontSize = 12.sp) }
            }
        },
        confirmButton = { TextButton(onClick = onClose) { Text("Cancel") } },
    )
}

// RGBA rows as the call engine sends them.
private fun DeskFrame.bitmap(): ImageBitmap = Image.makeRaster(
    ImageInfo(width.toInt(), height.toInt(), ColorType.RGBA_8888, ColorAlphaType.UNPREMUL), rgba, width.toInt() * 4,
).toComposeImageBitmap()
