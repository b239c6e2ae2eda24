import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.awt.Desktop
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.swing.Swing

/**
 * The updater: checks version.json, shows a banner (or a full-screen notice for a security
 * floor), and downloads and verifies an update, installing it in place where that is possible.
 */
object DeskUpdate {
    /** The version file read on every check. */
    const val VERSION_URL = "https://updates.example/desktop/version.json"

    // The landing page, used when the file names no URL of its own.
    const val LANDING = "https://updates.example/#desktop"

    /**
     * What `version.json` holds for this platform.
     *
     * `sha256` is the schema-2 hash: a download whose hash is absent or does not verify is not
     * installed. `securityMinVersion` is a security floor: a build below it gets the
     * full-screen notice.
     */
    data class Info(
        val latest: String,
        val min: String,
        val url: String,
        val sha256: String?,
        val securityMin: String? = null,
    ) {
        val available: Boolean get() = availableFor(DESK_VERSION)
        val required: Boolean get() = requiredFor(DESK_VERSION)
        val securityRequired: Boolean get() = securityRequiredFor(DESK_VERSION)

        /** The pure form of [available]: true iff [current] is behind `latest`. */
        fun availableFor(current: String): Boolean = compare(latest, current) > 0

        /** The pure form of [required]: true iff [current] is below `min`. */
        fun requiredFor(current: String): Boolean = compare(min, current) > 0

        /** The pure form of [securityRequired]: true iff [current] is below `securityMinVersion`.
         *  A null floor is no floor. */
        fun securityRequiredFor(current: String): Boolean =
            securityMin != null && compare(securityMin, current) > 0

        val verifiable: Boolean get() = sha256 != null
    }

    /** The state of the current download, shown on the banner. */
    sealed class Download {
        object Idle : Download()

        data class Running(val url: String) : Download()

        data class Verified(val file: File, val sha256: String) : Download()

        data class Restarting(val version: String) : Download()

        data class Refused(val why: String) : Download()
    }

    /** Fetched state, observed by the banner. */
    val state = mutableStateOf<Info?>(null)

    /** The download result line. Idle until an Update has been pressed. */
    val download = mutableStateOf<Download>(Download.Idle)

    /** The version whose banner the owner has closed. */
    val dismissed = mutableStateOf<String?>(null)

    val notice = mutableStateOf<DeskInstall.UpdateNotice?>(null)

    /** Whether a required update still holds the app; false once the user signs in anyway. */
    var refused by mutableStateOf(true)

    /** Update: download and verify when version.json gives a hash, else open the download in the browser. */
    fun update(info: Info) = if (info.verifiable) fetchAndVerify(info) else open(info)

    /** Dismiss: closes the banner for this version and remembers it. */
    fun dismiss(info: Info) = notNow(info.latest)

    /** Which tree an in-place update targets, or null when no in-place update is possible. */
    private val inPlace: File? by lazy {
        // This is computed once per process. Later changes to the install tree are not seen.
        DeskInstall.appRoot()?.takeIf {
            DeskInstall.inPlaceRefusal(DeskInstall.isWindows(), it) == null && DeskInstall.places() != null
        }
    }

    /**
     * This is written from whichever thread calls `check`. The test and set are not atomic, so two
     * near-simultaneous calls can both fetch.
     */
    @Volatile
    private var lastCheck = 0L

    enum class Surface {
        /** No banner. */
        NONE,

        /** A dismissible sentence above the app. The normal delivery. */
        BANNER,

        /** A full-screen window over the app. Only for a version below the security floor. */
        FULL_SCREEN,
    }

    /**
     * The delivery, pure so a test can own it. Nothing is shown during a call; below the
     * security floor the full-screen notice ignores a "not now".
     */
    fun surface(
        info: Info?,
        current: String,
        inCall: Boolean,
        dismissed: String?,
    ): Surface = when {
        // A call hides every surface, even the security notice. The floor is tested before
        // `dismissed`, so a "not now" never hides the full-screen notice.
        info == null || inCall -> Surface.NONE
        info.securityRequiredFor(current) -> Surface.FULL_SCREEN
        // A build below `min` gets a banner even when it is not behind `latest`.
        !info.availableFor(current) && !info.requiredFor(current) -> Surface.NONE
        // `dismissed` is compared with `latest`, so publishing a newer version brings the banner
        // back after a dismissal.
        dismissed == info.latest -> Surface.NONE
        else -> Surface.BANNER
    }

    /** The banner's sentence for the current download state. */
    fun bannerLine(info: Info, current: String, dl: Download, inPlace: Boolean): String = when (dl) {
        is Download.Running -> "Downloading Tern ${info.latest}…"
        is Download.Verified -> "Tern ${info.latest} is downloaded and checked. " +
            "Where it was saved, and what to do next, is below."
        is Download.Restarting -> "Tern ${dl.version} is ready. Restarting Tern to finish; " +
            "your rooms and history stay."
        is Download.Refused ->
            if (dl.why.startsWith("download failed")) {
                "Tern ${info.latest} did not download. Check your connection, then click Update to try again."
            } else {
                "Tern ${info.latest} was not installed. The reason is below; click Update to try again."
            }
        // The order sets precedence: security floor, then required, then in-place, then
        // verifiable.
        Download.Idle -> when {
            info.securityRequiredFor(current) -> securityLine(info)
            info.requiredFor(current) ->
                "Update required — calls no longer reach this version. Click Update to get " +
                    "Tern ${info.latest}."
            inPlace ->
                "Update available — Tern ${info.latest}. Update restarts Tern; " +
                    "your rooms and history stay."
            info.verifiable ->
                "Update available — Tern ${info.latest}."
            else ->
                "Update available — Tern ${info.latest}. Update opens the download " +
                    "in your browser."
        }
    }

    fun securityLine(info: Info): String =
        "This version has a safety problem. Tern ${info.latest} fixes it."

    /** Closes the banner for [version] and persists that choice. */
    fun notNow(version: String) {
        dismissed.value = version
        // A failed save is ignored. The banner stays closed for this session only.
        runCatching { DeskPrefs.updateNotNow = version }
    }

    fun inPlaceRoot(): File? = inPlace

    fun compare(a: String, b: String): Int = DeskInstall.compareVersions(a, b)

    /** The key the runtime platform looks itself up by in version.json. */
    fun platformKey(osName: String = System.getProperty("os.name") ?: ""): String =
        if (osName.lowercase().contains("mac")) "mac" else "windows"

    /** Reads a string field by regex; no JSON library is used. */
    internal fun field(src: String, key: String): String? =
        Regex("\"$key\"\\s*:\\s*\"([^\"]*)\"").find(src)?.groupValues?.get(1)

    /**
     * Reads the block for [key]; without one, falls back to the schema-1 file
     * (top-level keys, no platform blocks).
     */
    fun parse(body: String, key: String): Info? {
        // The block must contain no nested braces. The first `"key": {` match wins.
        val block = Regex("\"$key\"\\s*:\\s*\\{([^{}]*)\\}").find(body)?.groupValues?.get(1)
        if (block != null) {
            val latest = field(block, "version") ?: return null
            val sha = field(block, "sha256")
                ?.lowercase()
                ?.takeIf { it.matches(Regex("[0-9a-f]{64}")) }
            // An empty floor or "0" means no floor.
            val security = field(block, "securityMinVersion")?.trim()?.takeIf { it.isNotEmpty() && it != "0" }
            // Without `minVersion`, `min` equals `latest`, so every build behind `latest` is also
            // required.
            return Info(latest, field(block, "minVersion") ?: latest, field(block, "url") ?: LANDING, sha, security)
        }
        // A schema-1 file: the platform key holds the download URL.
        val latest = field(body, "version") ?: return null
        // At "0.0.0" as the minimum, a schema-1 file never makes a normal version required.
        val min = field(body, "minVersion") ?: "0.0.0"
        // A schema-1 file has no hash, so `refusal` blocks every fetch it describes.
        return Info(latest, min, field(body, key) ?: LANDING, null)
    }

    /** A build without a SHA-256 is refused before anything is fetched. */
    fun refusal(info: Info): String? =
        if (info.sha256 == null) {
            "updates.example's version.json names no SHA-256 for the ${platformKey()} download, " +
                "so Tern will not fetch or install it unverified. Get Tern ${info.latest} " +
                "from updates.example."
        } else null

    /** SHA-256 of [file], as computed by [DeskInstall]. */
    fun sha256Of(file: File): String = DeskInstall.sha256Of(file)

    /** Null if [file] matches [expected]; otherwise the reason it is refused. */
    fun verify(file: File, expected: String?): String? {
        // A null hash is refused without reading the file.
        expected ?: return "no SHA-256 to check the download against " +
            "(a version.json before schema 2): not installing it"
        val got = sha256Of(file)
        // Lowercased to the form `parse` stores, for an `Info` built with a capitalised hash.
        val want = expected.lowercase()
        return if (got == want) null else "the downloaded file's SHA-256 $got " +
            "is not the $expected updates.example's version.json promises: " +
            "not the published Tern; the file was deleted and nothing was installed"
    }

    /** Fetches version.json at most once every 15 minutes unless [force] is set. */
    fun check(force: Boolean = false) {
        val now = System.currentTimeMillis()
        // The window is 15 × 60 × 1000 = 900,000 ms. `lastCheck` is set before fetching, so a
        // failed fetch still uses up the window.
        if (!force && now - lastCheck < 15 * 60 * 1000L) return
        lastCheck = now
        Thread {
            runCatching {
                // TERN_UPDATE_URL (or tern.update.url) points the check at a local stand-in.
                val at = System.getProperty("tern.update.url") ?: System.getenv("TERN_UPDATE_URL") ?: VERSION_URL
                val c = URL(at).openConnection() as HttpURLConnection
                c.connectTimeout = 5_000
                c.readTimeout = 5_000
                // A non-2xx answer throws here and is dropped with the other failures, leaving
                // `state` unchanged.
                val body = try { c.inputStream.bufferedReader().use { it.readText() } } finally { c.disconnect() }
                // An unparsable body leaves the previous `Info` in place. The update is posted to
                // Swing, where the Compose state is read.
                parse(body, platformKey())?.let { v ->
                    CoroutineScope(Dispatchers.Swing).launch { state.value = v }
                }
            } // failures (e.g. offline) are ignored
        }.start()
    }

    /** The folder a verified file is saved to: ~/Downloads, or the temp dir if that is missing. */
    fun downloadsDir(): File =
        File(System.getProperty("user.home") ?: ".", "Downloads").takeIf { it.isDirectory }
            ?: File(System.getProperty("java.io.tmpdir") ?: ".")

    /**
     * Downloads the file version.json promises and checks it. Where an in-place install is
     * possible, it is installed and Tern restarts; otherwise the verified file's folder is opened.
     */
    fun fetchAndVerify(info: Info, dir: File = downloadsDir()) {
        refusal(info)?.let {
            download.value = Download.Refused(it)
            return
        }
        val root = inPlaceRoot()
        val places = DeskInstall.places()
        // `places()` is read again rather than assumed from `inPlace`, because both must be
        // non-null to install.
        if (root != null && places != null) {
            fetchAndInstall(info, root, places)
            return
        }
        download.value = Download.Running(info.url)
        Thread {
            val result = runCatching {
                val name = "tern-${info.latest}-${platformKey()}.zip"
                // Written under .part and renamed only once it verifies.
                val partial = File(dir, "$name.part")
                val target = File(dir, name)
                val c = URL(info.url).openConnection() as HttpURLConnection
                c.connectTimeout = 15_000
                c.readTimeout = 60_000
                try {
                    if (c.responseCode != 200) {
                        error("updates.example answered ${c.responseCode} for ${info.url}")
                    }
                    // Any earlier `.part` file of this name is overwritten.
                    c.inputStream.use { input -> partial.outputStream().use { input.copyTo(it) } }
                } finally { c.disconnect() }
                verify(partial, info.sha256)?.let { why ->
                    partial.delete()
                    Download.Refused(why)
                } ?: run {
                    // An earlier file of the same name is removed first, because `File.renameTo`
                    // may fail when the target exists.
                    target.delete()
                    if (!partial.renameTo(target)) error("could not move the verified download to ${target.path}")
                    // `refusal` returned earlier for a null hash, so `sha256` is non-null here.
                    Download.Verified(target, info.sha256!!)
                }
            }.getOrElse {
                Download.Refused(
                    "download failed: " +
                        (it.message ?: it.javaClass.simpleName) +
                        "; nothing installed",
                )
            }
            CoroutineScope(Dispatchers.Swing).launch {
                download.value = result
                // Opens the folder holding the verified file.
                if (result is Download.Verified) {
                    // Failure to open the folder, such as no desktop support, is ignored. The
                    // Verified line still shows.
                    runCatching { Desktop.getDesktop().open(result.file.parentFile) }
                }
            }
        }.start()
    }

    // Downloads into the state dir, installs in place, then restarts Tern.
    private fun fetchAndInstall(info: Info, root: File, places: DeskInstall.Places) {
        download.value = Download.Running(info.url)
        Thread {
            val part = File(places.stateDir, "tern-${info.latest}-windows.zip.part")
            val why = runCatching {
                places.stateDir.mkdirs()
                val c = URL(info.url).openConnection() as HttpURLConnection
                c.connectTimeout = 15_000
                c.readTimeout = 60_000
                try {
                    if (c.responseCode != 200) {
                        error("updates.example answered ${c.responseCode} for ${info.url}")
                    }
                    c.inputStream.use { input -> part.outputStream().use { input.copyTo(it) } }
                } finally { c.disconnect() }
                // `refusal` in `fetchAndVerify` has already returned for a null hash, so `orEmpty`
                // never passes an empty string here. A null result means installed; any string is
                // the reason it was not.
                DeskInstall.updateInPlace(part, info.sha256.orEmpty(), info.latest, root, places)
            }.getOrElse { "download failed: ${it.message ?: it.javaClass.simpleName}; nothing installed" }
            // The partial file is deleted only on failure. On success it is left to
            // `updateInPlace`.
            if (why != null) runCatching { part.delete() } // a failed download leaves no partial file
            CoroutineScope(Dispatchers.Swing).launch {
                if (why != null) {
                    download.value = Download.Refused("$why. You are still on $DESK_VERSION.")
                    return@launch
                }
                download.value = Download.Restarting(info.latest)
                delay(600)
                exitProcess(0)
            }
        }.start()
    }

    /** Opens the download link in the browser. */
    fun open(info: Info?) {
        // A null `info` opens the landing page. Browser or URI failures are ignored.
        runCatching { Desktop.getDesktop().browse(URI(info?.url ?: LANDING)) }
    }

    fun openLanding() {
        runCatching { Desktop.getDesktop().browse(URI(LANDING)) }
    }
}
