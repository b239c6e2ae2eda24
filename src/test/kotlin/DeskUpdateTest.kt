import java.io.File
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue
import org.junit.jupiter.api.io.TempDir

/** What [DeskUpdate] reads from version.json, what it shows, and what it refuses. */
class DeskUpdateTest {
    @TempDir lateinit var tmp: File

    private val sha = "2cf24dba5fb0a30e26e83b2ac5b9e29e1b161e5c1fa7425e73043362938b9824" // SHA-256 of "hello"
    private val info = DeskUpdate.Info("1.4.0", "1.2.0", "https://updates.example/t.zip", sha, "1.1.0")

    /** Schema 2: one block per platform; a bad hash or a "0" floor counts as none, and gaps take defaults. */
    @Test fun `schema 2 reads the platform block`() {
        val body = """{"schema": 2,
            "windows": {"version": "1.4.0", "minVersion": "1.2.0", "url": "https://updates.example/t.zip",
                        "sha256": "${sha.uppercase()}", "securityMinVersion": "1.1.0"},
            "mac": {"version": "1.4.1", "sha256": "abc", "securityMinVersion": "0"}}"""
        assertEquals(info, DeskUpdate.parse(body, "windows"))
        assertEquals(DeskUpdate.Info("1.4.1", "1.4.1", DeskUpdate.LANDING, null, null), DeskUpdate.parse(body, "mac"))
    }

    /** Schema 1: top-level keys, the platform key holds the URL, no hash and no floor. */
    @Test fun `schema 1 reads the top level`() {
        val body = """{"version": "1.3.0", "windows": "https://updates.example/w.zip", "mac": "https://updates.example/m.zip"}"""
        assertEquals(DeskUpdate.Info("1.3.0", "0.0.0", "https://updates.example/w.zip", null), DeskUpdate.parse(body, "windows"))
        assertNull(DeskUpdate.parse("""{"schema": 2}""", "windows"))
    }

    /** Nothing during a call; the security floor beats a dismissal; a dismissal holds only for its version. */
    @Test fun `surface picks the delivery`() {
        fun s(current: String, inCall: Boolean = false, dismissed: String? = null, i: DeskUpdate.Info? = info) =
            DeskUpdate.surface(i, current, inCall, dismissed)
        assertEquals(DeskUpdate.Surface.NONE, s("1.0.0", i = null))
        assertEquals(DeskUpdate.Surface.NONE, s("1.0.0", inCall = true))
        assertEquals(DeskUpdate.Surface.FULL_SCREEN, s("1.0.0", dismissed = "1.4.0"))
        assertEquals(DeskUpdate.Surface.NONE, s("1.4.0"))
        assertEquals(DeskUpdate.Surface.NONE, s("1.3.0", dismissed = "1.4.0"))
        assertEquals(DeskUpdate.Surface.BANNER, s("1.3.0", dismissed = "1.3.5"))
        assertEquals(DeskUpdate.Surface.BANNER, s("1.5", i = DeskUpdate.Info("1.0", "2.0", "u", null)))
    }

    /** The banner's sentence for each download state, and when idle by floor, minimum, in-place and hash. */
    @Test fun `banner lines`() {
        fun line(dl: DeskUpdate.Download, current: String = "1.3.0", inPlace: Boolean = false, i: DeskUpdate.Info = info) =
            DeskUpdate.bannerLine(i, current, dl, inPlace)
        assertEquals("Downloading Tern 1.4.0…", line(DeskUpdate.Download.Running("u")))
        assertTrue(line(DeskUpdate.Download.Verified(tmp, sha)).startsWith("Tern 1.4.0 is downloaded and checked."))
        assertTrue(line(DeskUpdate.Download.Restarting("1.4.0")).startsWith("Tern 1.4.0 is ready. Restarting Tern"))
        assertTrue(line(DeskUpdate.Download.Refused("download failed: offline")).contains("did not download"))
        assertTrue(line(DeskUpdate.Download.Refused("bad hash")).contains("was not installed"))
        val idle = DeskUpdate.Download.Idle
        assertEquals(DeskUpdate.securityLine(info), line(idle, current = "1.0.0", inPlace = true))
        assertTrue(line(idle, current = "1.1.0", inPlace = true).startsWith("Update required"))
        assertTrue(line(idle, inPlace = true).endsWith("Update restarts Tern; your rooms and history stay."))
        assertEquals("Update available — Tern 1.4.0.", line(idle))
        assertTrue(line(idle, i = info.copy(sha256 = null)).endsWith("opens the download in your browser."))
    }

    /** A file must match the promised hash in any case; no hash refuses without reading. */
    @Test fun `verify checks the SHA-256`() {
        val f = File(tmp, "t.zip").apply { writeText("hello") }
        assertNull(DeskUpdate.verify(f, sha.uppercase()))
        assertTrue(DeskUpdate.verify(f, "0".repeat(64))!!.contains("SHA-256 $sha is not"))
        assertTrue(DeskUpdate.verify(File(tmp, "absent"), null)!!.startsWith("no SHA-256"))
    }

    /** A build with no hash is refused before any fetch. */
    @Test fun `refusal without a hash`() {
        assertNull(DeskUpdate.refusal(info))
        val why = DeskUpdate.refusal(info.copy(sha256 = null))!!
        assertTrue(why.contains("for the ${DeskUpdate.platformKey()} download") && why.contains("Tern 1.4.0"))
    }
}
