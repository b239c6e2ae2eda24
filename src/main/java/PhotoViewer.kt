import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/// App-wide photo viewer state, so any screen holding a photo may open one. A batch, not a
/// single path, so the viewer can page through everything the caller was shown.
object PhotoViewer {
    var photos: List<String> by mutableStateOf(emptyList())
        private set

    /** Index into [photos]. */
    var index by mutableStateOf(0)

    /** Open at [at] (clamped) rather than at 0: tapping photo four of an album should not
     *  start at photo one. */
    fun open(paths: List<String>, at: Int = 0) {
        photos = paths
        // Three paths with at = 7 open at 2. For an empty list, coerceAtLeast keeps the range at
        // 0..0, where coerceIn would otherwise throw.
        index = at.coerceIn(0, (paths.size - 1).coerceAtLeast(0))
    }

    fun close() {
        photos = emptyList()
        index = 0
    }
}
