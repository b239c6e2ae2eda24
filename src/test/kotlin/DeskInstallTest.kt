/*
 * Checks the pure decisions behind installing and updating, with environment maps and temporary
 * folders standing in for the machine: version comparison, where files go, which launch action is
 * chosen, zip entry checks, and how the update helper's result file is read and consumed.
 */
import java.io.File
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue
import org.junit.jupiter.api.io.TempDir

/** The install and update rules of [DeskInstall] that need no Windows. */
class DeskInstallTest {
    @TempDir lateinit var tmp: File

    /** Parts compare as numbers, dot by dot; missing and digit-less parts count as zero. */
    @Test fun `versions compare numerically part by part`() {
        // Compared as text, "1.10" would sort before "1.9"; part by part, 10 beats 9.
        assertTrue(DeskInstall.compareVersions("1.10", "1.9") > 0)
        assertTrue(DeskInstall.compareVersions("1.2.3", "1.3") < 0)
        // The missing third part of "1.2" counts as 0, so it equals "1.2.0".
        assertEquals(0, DeskInstall.compareVersions("1.2", "1.2.0"))
        // The "x" part has no digits and counts as 0, and "v1" reads as 1, so this equals "1.0".
        assertEquals(0, DeskInstall.compareVersions("v1.x", "1.0"))
    }

    /** The sandbox variable puts every place under one folder; LOCALAPPDATA is the fallback. */
    @Test fun `places follow TERN_INSTALL_SANDBOX, then LOCALAPPDATA`() {
        val s = DeskInstall.places(mapOf("TERN_INSTALL_SANDBOX" to tmp.path, "LOCALAPPDATA" to "/elsewhere"))!!
        assertTrue(s.sandbox)
        assertEquals(File(tmp, "LocalAppData/Programs/Tern"), s.installDir)
        assertEquals(File(tmp, "LocalAppData/TernInstall"), s.stateDir)
        assertEquals(listOf(File(tmp, "StartMenu"), File(tmp, "Desktop")), listOf(s.startMenuDir, s.desktopDir))
        // A blank sandbox value counts as unset, so LOCALAPPDATA decides and no Start Menu folder
        // is given.
        val l = DeskInstall.places(mapOf("TERN_INSTALL_SANDBOX" to " ", "LOCALAPPDATA" to "/lad"))!!
        assertFalse(l.sandbox)
        assertEquals(File("/lad/Programs/Tern"), l.installDir)
        assertNull(l.startMenuDir)
        // Without either variable there are no places at all.
        assertNull(DeskInstall.places(emptyMap()))
    }

    /** Each row of the launch decision, in its order. */
    @Test fun `decide takes the first matching row`() {
        val root = File(tmp, "image").apply { mkdirs() }
        val p = DeskInstall.places(mapOf("TERN_INSTALL_SANDBOX" to tmp.path))!!
        // The defaults describe a packaged Windows run with places and no installed copy; each
        // assertion changes only the inputs that reach its row.
        fun d(windows: Boolean = true, r: File? = root, pl: DeskInstall.Places? = p, thisV: String? = "1.2",
              inst: String? = null, dontAsk: Boolean = false, byInstaller: Boolean = false, headless: Boolean = false) =
            DeskInstall.decide(windows, r, pl, thisV, inst, dontAsk, byInstaller, headless)
        fun run(why: String) = DeskInstall.Launch.Run(why)
        assertEquals(run("not Windows"), d(windows = false, r = null))
        assertEquals(run("not a packaged app (a dev run)"), d(r = null, pl = null))
        assertEquals(run("no LOCALAPPDATA"), d(pl = null, byInstaller = true))
        // A root equal to the install folder, even with a trailing slash, counts as installed, and
        // that row wins over headless.
        assertEquals(run("installed"), d(r = File(p.installDir.path + "/"), headless = true))
        assertEquals(run("started by the installer or the updater"), d(byInstaller = true, headless = true))
        // Headless comes before the "don't ask" choice, which itself is checked before any version
        // comparison.
        assertEquals(run("headless"), d(headless = true, dontAsk = true))
        assertEquals(run("asked not to be asked again"), d(dontAsk = true, inst = "1.2"))
        // Installed "1.2.0" equals this "1.2", so the offer is to open the installed copy.
        assertEquals(DeskInstall.Launch.OfferOpenInstalled(p.installDir, "1.2.0", "1.2"), d(inst = "1.2.0"))
        // An older installed "1.1" leads to an offer to install over it, naming that version.
        assertEquals(DeskInstall.Launch.OfferInstall(root, p.installDir, "1.1"), d(inst = "1.1"))
        assertEquals(DeskInstall.Launch.OfferInstall(root, p.installDir, null), d())
        File(p.installDir, "Tern.exe").apply { parentFile.mkdirs(); writeText("") }
        // Once Tern.exe exists but no version is known, the offer names "an unknown version"
        // instead of null.
        assertEquals(DeskInstall.Launch.OfferInstall(root, p.installDir, "an unknown version"), d())
    }

    /** An update zip holds exactly one Tern folder with its launcher and cfg, nothing outside it. */
    @Test fun `zip entry names are checked`() {
        val ok = listOf("Tern/", "Tern/Tern.exe", "Tern/app/Tern.cfg")
        assertNull(DeskInstall.zipProblems(ok))
        assertEquals("the download is an empty zip", DeskInstall.zipProblems(emptyList()))
        fun why(extra: String) = DeskInstall.zipProblems(listOf(extra) + ok)!!
        assertTrue(why("/Tern/x").contains("absolute path"))
        assertTrue(why("C:\\Tern\\x").contains("absolute path"))
        // Backslashes count as separators, so the two ".." steps climb out of the Tern folder.
        assertTrue(why("Tern\\..\\..\\x").contains("outside its folder"))
        assertTrue(why("Other/x").contains("besides the Tern folder"))
        assertEquals("the zip has no Tern/Tern.exe", DeskInstall.zipProblems(ok - "Tern/Tern.exe"))
        assertEquals("the zip has no Tern/app/Tern.cfg", DeskInstall.zipProblems(ok - "Tern/app/Tern.cfg"))
    }

    /** The helper's first non-blank line is the outcome; anything else is no notice. */
    @Test fun `update results parse`() {
        // Leading blank lines and spaces are skipped, and the backup path keeps its inner space.
        assertEquals(DeskInstall.UpdateNotice.Updated("1.3.0", "C:\\Users\\a b\\Tern.old"),
            DeskInstall.parseResult("\r\n  OK 1.3.0 backup=C:\\Users\\a b\\Tern.old\r\n"))
        assertEquals(DeskInstall.UpdateNotice.Updated("1.3.0", ""), DeskInstall.parseResult("OK 1.3.0"))
        assertEquals(DeskInstall.UpdateNotice.Failed("Tern is in use"), DeskInstall.parseResult("FAILED Tern is in use"))
        assertEquals(DeskInstall.UpdateNotice.Failed("the update helper gave no reason"), DeskInstall.parseResult("FAILED"))
        assertNull(DeskInstall.parseResult("  \n"))
        // A first line starting with neither OK nor FAILED gives no notice.
        assertNull(DeskInstall.parseResult("HELPER_DONE ok=True"))
    }

    /** The result file is read once and deleted, even when it says nothing usable. */
    @Test fun `the result file is consumed`() {
        val p = DeskInstall.places(mapOf("TERN_INSTALL_SANDBOX" to tmp.path))!!
        assertNull(DeskInstall.consumeResult(p))
        val f = File(p.stateDir, DeskInstall.RESULT_FILE).apply { parentFile.mkdirs(); writeText("FAILED no disk") }
        assertEquals(DeskInstall.UpdateNotice.Failed("no disk"), DeskInstall.consumeResult(p))
        assertFalse(f.exists())
        assertNull(DeskInstall.consumeResult(p))
        // Unusable content is still deleted, so it is not read again on the next launch.
        f.writeText("garbage")
        assertNull(DeskInstall.consumeResult(p))
        assertFalse(f.exists())
    }
}
