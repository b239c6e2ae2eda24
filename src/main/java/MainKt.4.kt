import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.ImageComposeScene
import java.io.File
import org.jetbrains.skia.Bitmap
import uniffi.tern_mobile.CallSnapshot

// Renders the desk UI for the given call snapshot and reports whether any sampled pixel
// (every second row and column) has the colour rgb.
private fun drawn(snap: CallSnapshot, rgb: Int): Boolean {
    // Set before the scene is built, so DeskRoot's first composition already sees this snapshot.
    DeskCalls.forceSnapshotForTest(snap)
    val scene = ImageComposeScene(1400, 900, content = { DeskRoot() })
    try {
        // Let a few frames pass so animations and effects settle.
        repeat(3) { scene.render(it * 16000000L) }
        // Times are nanoseconds; this frame follows those at 0, 16 and 32 ms.
        val bmp = Bitmap.makeFromImage(scene.render(64000000L))
        for (y in 0 until bmp.height step 2) {
            for (x in 0 until bmp.width step 2) {
                // The mask drops alpha, so rgb must be 0xRRGGBB: a pixel 0xFF336699 matches rgb
                // 0x336699.
                if ((bmp.getColor(x, y) and 0xffffff) == rgb) {
                    return true
                }
            }
        }
        return false
    } finally {
        // Runs on the early return too.
        scene.close()
    }
}

// Existence and modification times of the install dir and its config, or null without one.
private fun snapshot(p: DeskInstall.Places?): List<Any>? {
    val d = p?.installDir ?: return null
    // A missing config reads as lastModified 0, so comparing two lists also catches the file
    // appearing or vanishing.
    return listOf(d.exists(), d.lastModified(), File(d, "app/Tern.cfg").lastModified())
}

private fun deskRootRevision(revision: MutableIntState): Int = revision.intValue

private fun deskRootConfigured(configured: MutableState<Boolean>): Boolean = configured.value

private fun setDeskRootConfigured(configured: MutableState<Boolean>, value: Boolean) {
    configured.value = value
}

private fun aboutInstallMsg(installMsg: MutableState<String>): String = installMsg.value

private fun setAboutInstallMsg(installMsg: MutableState<String>, value: String) {
    installMsg.value = value
}

private fun aboutInstalling(installing: MutableState<Boolean>): Boolean = installing.value

private fun setAboutInstalling(installing: MutableState<Boolean>, value: Boolean) {
    installing.value = value
}
