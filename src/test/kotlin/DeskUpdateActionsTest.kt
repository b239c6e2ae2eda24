import java.nio.file.Files
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotEquals

/** The update banner's Update and Dismiss, on a desk started in a fresh folder. */
class DeskUpdateActionsTest {
    @BeforeTest fun start() { Desk.start(Files.createTempDirectory("update-test").toString()) }

    /** Update fetches only a download version.json hashes (else the browser gets it); Dismiss is remembered. */
    @Test fun `update fetches only a hashed download and dismiss is remembered`() {
        val info = DeskUpdate.Info("99.0.0", "0.0.0", "http://127.0.0.1:9/tern.zip", null)
        DeskUpdate.update(info)
        assertEquals(DeskUpdate.Download.Idle, DeskUpdate.download.value)
        DeskUpdate.update(info.copy(sha256 = "0".repeat(64)))
        assertNotEquals(DeskUpdate.Download.Idle, DeskUpdate.download.value)
        DeskUpdate.dismiss(info)
        assertEquals(DeskUpdate.Surface.NONE, DeskUpdate.surface(info, "1.0.0", false, DeskUpdate.dismissed.value))
        assertEquals("99.0.0", DeskPrefs.updateNotNow)
    }
}
