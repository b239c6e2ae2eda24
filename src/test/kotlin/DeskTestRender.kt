import androidx.compose.runtime.Composable
import androidx.compose.ui.ImageComposeScene
import java.nio.file.Files

/** Opens [Desk] on a fresh temporary data folder. */
fun freshDesk(): String = Files.createTempDirectory("tern-test").toString().also { Desk.start(it) }

/** Composes [content] headless for a few frames, so effects run and their state settles. */
fun renderFrames(content: @Composable () -> Unit) {
    val scene = ImageComposeScene(1400, 900, content = content)
    try { repeat(4) { scene.render(it * 16_000_000L) } } finally { scene.close() }
}
