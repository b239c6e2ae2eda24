/*
 * Builds a single-layer scene whose platform context records each semantics owner as it is
 * attached or removed. It draws a few frames to a throwaway raster surface so composition and
 * layout can settle. It then flattens the text of every recorded owner's unmerged nodes into a
 * set. The scene and surface are closed even when rendering throws.
 */
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.asComposeCanvas
import androidx.compose.ui.platform.PlatformContext
import androidx.compose.ui.scene.ComposeSceneContext
import androidx.compose.ui.scene.SingleLayerComposeScene
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.Dispatchers
import org.jetbrains.skia.Surface

// Renders Compose content in a headless scene and returns all the text that reached the
// semantics tree: Text, EditableText and ContentDescription.
object RenderedText {
    fun of(width: Int, height: Int, content: @Composable () -> Unit): Set<String> {
        val owners = mutableSetOf<SemanticsOwner>()
        // Only the semantics listener differs from the empty platform context; the recorded owners
        // are the sole source of the result, so without it the set would be empty.
        val ctx = object : ComposeSceneContext {
            override val platformContext: PlatformContext = object : PlatformContext by PlatformContext.Empty {
                override val semanticsOwnerListener = object : PlatformContext.SemanticsOwnerListener {
                    override fun onSemanticsOwnerAppended(semanticsOwner: SemanticsOwner) { owners += semanticsOwner }
                    override fun onSemanticsOwnerRemoved(semanticsOwner: SemanticsOwner) { owners -= semanticsOwner }
                    override fun onSemanticsChange(semanticsOwner: SemanticsOwner) {}
                    override fun onLayoutChange(semanticsOwner: SemanticsOwner, semanticsNodeId: Int) {}
                }
            }
        }
        // Density 1 makes one dp equal one pixel of the given size. Unconfined runs coroutine work
        // inline on the calling thread. Invalidate does nothing because frames are driven by the
        // loop below.
        val scene = SingleLayerComposeScene(
            density = Density(1f),
            layoutDirection = LayoutDirection.Ltr,
            size = IntSize(width, height),
            coroutineContext = Dispatchers.Unconfined,
            composeSceneContext = ctx,
            invalidate = {},
        )
        val surface = Surface.makeRasterN32Premul(width, height)
        try {
            scene.setContent(content)
            // Four frames at 16 ms steps (nanosecond times 0, 16M, 32M, 48M) let effects and
            // time-based recompositions reach the semantics tree before it is read.
            repeat(4) { scene.render(surface.canvas.asComposeCanvas(), it * 16_000_000L) }
            // Unmerged nodes keep each child's text separate; toSet drops duplicates across nodes
            // and owners.
            return owners
                .flatMap { owner -> owner.getAllSemanticsNodes(mergingEnabled = false).flatMap { texts(it.config) } }
                .toSet()
        } finally {
            scene.close()
            surface.close()
        }
    }

    /**
     * Joins Text pieces, then editable text, then content descriptions; any absent property
     * contributes nothing.
     */
    private fun texts(c: SemanticsConfiguration): List<String> =
        (c.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty()) +
            listOfNotNull(c.getOrNull(SemanticsProperties.EditableText)?.text) +
            (c.getOrNull(SemanticsProperties.ContentDescription).orEmpty())
}
