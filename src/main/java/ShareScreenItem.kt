/*
 * Renders one entry of a lazy list of desk-share sources, taken from a shared list by index, and
 * hands a tap to pickShareSource with the caller's mutable states and coroutine scope. The busy
 * state acts as both lock and marker: null enables every row's click, and a value equal to a
 * source's id marks that row as starting. Thumbnails are looked up by source id in a map the
 * caller owns, so a row redraws with its image once that key appears.
 */
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import uniffi.tern_mobile.DeskShareKind
import uniffi.tern_mobile.DeskShareSource

// One row of the share picker: a thumbnail for whole screens, the source's name and kind,
// and a "Starting…" label on the row whose share is in progress. Rows can't be picked
// while any share is starting.
@Composable
internal fun LazyItemScope.ShareScreenItem(
    i: Int,
    list: List<DeskShareSource>,
    busy: MutableState<String?>,
    scope: CoroutineScope,
    problem: MutableState<String?>,
    note: MutableState<String?>,
    gaveUp: MutableState<Boolean>,
    waitingForMac: MutableState<Boolean>,
    onClose: () -> Unit,
    access: MutableState<Boolean>,
    thumbs: MutableState<Map<String, ImageBitmap>>,
) {
    // i must be a valid index into list, or this throws before anything is drawn.
    val src = list[i]
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .clickable(enabled = busy.value == null) {
                pickShareSource(src, scope, busy, problem, note, gaveUp, waitingForMac, onClose, access)
            }
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (src.kind == DeskShareKind.SCREEN) {
            // Null until this id's thumbnail is in the map; the dark box still holds the 120 dp by
            // 75 dp slot (1.6 ratio), so rows don't shift when the image arrives.
            val t = thumbs.value[src.id]
            Box(
                modifier = Modifier
                    .width(120.dp)
                    .aspectRatio(1.6f)
                    .background(Color(0xFF222222), RoundedCornerShape(4.dp)),
                contentAlignment = Alignment.Center,
            ) {
                if (t != null) {
                    Image(
                        bitmap = t,
                        contentDescription = src.name,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit,
                    )
                }
            }
        }
        // weight(1f) gives the name column whatever width the thumbnail and label leave over.
        Column(Modifier.weight(1f)) {
            Text(src.name, maxLines = 1)
            Text(
                if (src.kind == DeskShareKind.SCREEN) "Entire screen" else "Window",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 11.sp,
            )
        }
        // Only the row whose id equals busy shows the label; the others stay disabled without it.
        if (busy.value == src.id) {
            Text("Starting\u2026", fontSize = 12.sp)
        }
    }
}
