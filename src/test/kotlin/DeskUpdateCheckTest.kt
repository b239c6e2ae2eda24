/*
 * This test runs the update script as a separate Java process on a free port, serving a folder
 * that holds one zip for this platform. It points tern.update.url at that server's version.json.
 * The check fills DeskUpdate.state in the background, and the test waits for it. The zip is then
 * changed after its hash was published, so fetchAndVerify must refuse it and leave Downloads
 * empty. The finally block resets the shared DeskUpdate state and stops the process.
 */
import java.io.File
import java.net.ServerSocket
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import org.junit.jupiter.api.io.TempDir

/** The update check and download against the update stand-in (stubs/update/UpdateServer.java). */
class DeskUpdateCheckTest {
    @TempDir lateinit var tmp: File

    /** The served version.json reaches the state; a file changed after it was hashed is refused and deleted. */
    @Test fun `check reads the served version and a changed download is refused`() {
        val folder = File(tmp, "served").apply { mkdirs() }
        val file = File(folder, "tern-9.9.9-${DeskUpdate.platformKey()}.zip").apply { writeText("Tern 9.9.9") }
        // The socket is closed right away, so the child process can bind the port it found.
        val port = ServerSocket(0).use { it.localPort }.toString()
        val java = System.getProperty("java.home") + "/bin/java"
        val server = ProcessBuilder(java, "stubs/update/UpdateServer.java", port, folder.path, "--min", "1.0.0").start()
        try {
            // Reading the first line blocks until the child prints it, so no request is sent
            // before the server listens.
            server.inputStream.bufferedReader().readLine() // the stand-in says it is listening
            System.setProperty("tern.update.url", "http://127.0.0.1:$port/version.json")
            // The state is cleared so that the wait below sees this check's result and not an
            // earlier one.
            DeskUpdate.state.value = null
            DeskUpdate.check(force = true)
            val info = eventually(20) { DeskUpdate.state.value }
            val url = "http://127.0.0.1:$port/${file.name}"
            // The expected hash is taken before the file changes, so it matches what version.json
            // published.
            assertEquals(DeskUpdate.Info("9.9.9", "1.0.0", url, DeskInstall.sha256Of(file)), info)

            file.writeText("not the published Tern")
            val downloads = File(tmp, "Downloads").apply { mkdirs() }
            DeskUpdate.fetchAndVerify(info, downloads)
            // Only a refusal that names SHA-256 counts, so some other Refused state does not end
            // the wait.
            val why = eventually(20) { (DeskUpdate.download.value as? DeskUpdate.Download.Refused)?.why?.takeIf { "SHA-256" in it } }
            assertTrue(why.contains("is not the ${info.sha256}"))
            // After the refusal, the Downloads folder holds no files.
            assertFalse(downloads.listFiles()!!.any())
        } finally {
            System.clearProperty("tern.update.url")
            // DeskUpdate state is shared, so it is put back for other tests.
            DeskUpdate.state.value = null
            DeskUpdate.download.value = DeskUpdate.Download.Idle
            server.destroy()
        }
    }
}
