import java.io.File
import kotlin.system.exitProcess

/** The public relay. */
const val RELAY_URL = "wss://relay.example"

/** Desk data directory. */
private var deskDataDir: String = ""

/** Build version from the `tern-version.txt` resource; "0.0.0" when it is missing or empty. */
private val deskVersion: String =
    run {
        val fromResource =
            runCatching {
                // The leading slash makes the resource path absolute, and a read failure becomes
                // null.
                object {}.javaClass.getResourceAsStream("/tern-version.txt")
                    ?.bufferedReader(Charsets.UTF_8)?.readText()?.trim()
            }.getOrNull()
        // A file holding only whitespace trims to empty and also yields "0.0.0".
        fromResource?.ifEmpty { null } ?: "0.0.0"
    }

private fun nativeName(): String {
    val os = System.getProperty("os.name").lowercase()
    return when {
        os.contains("win") -> "tern_mobile.dll"
        os.contains("mac") -> "libtern_mobile.dylib"
        else -> "libtern_mobile.so"
    }
}

fun main(args: Array<String>) {
    // Point JNA at the first directory that holds the native library: the Compose
    // resources directory when packaged, otherwise the local build outputs.
    val here = File(".").absoluteFile
    val lib = nativeName()
    val candidates =
        listOf(
            System.getProperty("compose.application.resources.dir")?.let { File(it, lib) },
            File(here, lib),
            File(here, "../../target/x86_64-pc-windows-msvc/release/$lib"),
            File(here, "../../../target/x86_64-pc-windows-msvc/release/$lib"),
            File(here, "../../target/release/$lib"),
            File(here, "../../../target/release/$lib"),
            File(here, "../../target/aarch64-apple-darwin/release/$lib"),
        ).filterNotNull()
    // Candidates are tried in list order, so the packaged resources directory wins over the build
    // outputs; when none exists, jna.library.path is left as it was.
    val probe = candidates.firstOrNull { it.exists() }
    if (probe != null) {
        // JNA takes a directory rather than a file, and canonicalPath resolves the ".." segments.
        System.setProperty("jna.library.path", probe.parentFile.canonicalPath)
    }

    // Installer actions run before any window opens; a returned code ends the process.
    DeskInstall.probe(args)?.let { code -> exitProcess(code) }
    // Headless smoke path: run the smoke test and exit with 0 on success, 1 on failure.
    if (args.contains("--smoke")) {
        SmokeOutput.utf8Console()
        exitProcess(
            if (runCatching { deskSmoke() }
                    .onFailure { System.err.println("SMOKE_FAILED ${it.message}") }
                    .isSuccess
            ) {
                0
            } else {
                1
            },
        )
    }
    // Install step at launch: when it reports that it handled the launch, the process exits.
    if (DeskInstall.atLaunch()) exitProcess(0)

    deskRun()
}
