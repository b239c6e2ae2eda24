import java.awt.BorderLayout
import java.awt.Frame
import java.awt.GraphicsEnvironment
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.security.MessageDigest
import java.util.Properties
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.ZipFile
import javax.swing.BorderFactory
import javax.swing.JCheckBox
import javax.swing.JDialog
import javax.swing.JLabel
import javax.swing.JOptionPane
import javax.swing.JPanel
import javax.swing.JProgressBar
import javax.swing.SwingUtilities
import javax.swing.UIManager
import javax.swing.WindowConstants

/**
 * Installs a packaged Windows Tern image for the current user and updates it in place.
 *
 * "Install" copies the running image into `%LOCALAPPDATA%\Programs\Tern` and writes a
 * Start-menu and a desktop shortcut. "Update" stages a verified zip beside the running image
 * and hands the swap to a PowerShell helper that runs after this process exits.
 *
 * A TERN_INSTALL_SANDBOX environment variable redirects every path under one folder, so the
 * probes can drive the real install and update without touching the user's system.
 */
object DeskInstall {

    const val EXE = "Tern.exe"
    const val APP_DIR_NAME = "Tern"
    const val STAGED_NAME = "Tern.staged"
    const val INSTALLING_NAME = "Tern.installing"
    const val BACKUP_NAME = "Tern.old"
    const val RESULT_FILE = "update-result.txt"

    /** Where an install of Tern lives and where this copy keeps its records. */
    data class Places(
        val installDir: File,
        val stateDir: File,
        val startMenuDir: File?,
        val desktopDir: File?,
        val sandbox: Boolean,
    )

    /**
     * The install places from the environment: TERN_INSTALL_SANDBOX puts everything under one
     * folder for the probes; otherwise LOCALAPPDATA; `null` without either.
     */
    fun places(env: Map<String, String> = System.getenv()): Places? {
        env["TERN_INSTALL_SANDBOX"]?.takeIf { it.isNotBlank() }?.let { root ->
            val r = File(root)
            return Places(
                File(r, "LocalAppData/Programs/$APP_DIR_NAME"),
                File(r, "LocalAppData/TernInstall"),
                File(r, "StartMenu"),
                File(r, "Desktop"),
                sandbox = true,
            )
        }
        val lad = env["LOCALAPPDATA"]?.takeIf { it.isNotBlank() } ?: return null
        return Places(File(lad, "Programs/$APP_DIR_NAME"), File(lad, "TernInstall"), null, null, false)
    }

    fun isWindows(osName: String = System.getProperty("os.name") ?: ""): Boolean =
        osName.lowercase().contains("win")

    /**
     * The root folder of the running jpackage image, found through the launcher path or the
     * resources folder, when it holds Tern.exe; `null` everywhere else (a dev run, other
     * platforms). The property lookup is injectable so every branch is testable.
     */
    fun appRoot(prop: (String) -> String? = System::getProperty): File? {
        prop("jpackage.app-path")?.let { p ->
            val exe = File(p)
            if (exe.isFile && exe.name.equals(EXE, ignoreCase = true))
                return exe.absoluteFile.parentFile
        }
        prop("compose.application.resources.dir")?.let { res ->
            val root = File(res).absoluteFile.parentFile?.parentFile
            if (root != null && File(root, EXE).isFile) return root
        }
        return null
    }

    /** Tern's version as jpackage recorded it at build time, `null` if no readable cfg. */
    fun imageVersion(root: File): String? = runCatching {
        val re = Regex("""jpackage\.app-version=([0-9A-Za-z.+-]+)""")
        File(root, "app/Tern.cfg").readLines().firstNotNullOfOrNull { re.find(it)?.groupValues?.get(1) }
    }.getOrNull()

    /**
     * Numeric comparison, dot by dot, keeping only the digits of each part; a missing or
     * digit-less part counts as zero. Returns the difference of the first differing parts.
     */
    fun compareVersions(a: String, b: String): Int {
        fun parts(v: String) = v.split('.').map { it.filter(Char::isDigit).toIntOrNull() ?: 0 }
        val x = parts(a); val y = parts(b)
        for (i in 0 until maxOf(x.size, y.size)) {
            val d = x.getOrElse(i) { 0 } - y.getOrElse(i) { 0 }
            if (d != 0) return d
        }
        return 0
    }

    private fun norm(f: File): String =
        runCatching { f.canonicalPath }.getOrDefault(f.absolutePath).trimEnd('\\', '/').lowercase()

    fun samePath(a: File, b: File): Boolean = norm(a) == norm(b)

    sealed class Launch {
        data class Run(val why: String) : Launch()
        data class OfferInstall(val from: File, val to: File, val replaces: String?) : Launch()
        data class OfferOpenInstalled(
            val installed: File,
            val installedVersion: String,
            val thisVersion: String,
        ) : Launch()
    }

    /** Order-sensitive: the first matching row is the answer. */
    fun decide(
        windows: Boolean, root: File?, places: Places?,
        thisVersion: String?, installedVersion: String?,
        dontAsk: Boolean, launchedByInstaller: Boolean, headless: Boolean,
    ): Launch = when {
        !windows -> Launch.Run("not Windows")
        root == null -> Launch.Run("not a packaged app (a dev run)")
        places == null -> Launch.Run("no LOCALAPPDATA")
        samePath(root, places.installDir) -> Launch.Run("installed")
        launchedByInstaller -> Launch.Run("started by the installer or the updater")
        headless -> Launch.Run("headless")
        dontAsk -> Launch.Run("asked not to be asked again")
        installedVersion != null && thisVersion != null &&
            compareVersions(installedVersion, thisVersion) >= 0 ->
            Launch.OfferOpenInstalled(places.installDir, installedVersion, thisVersion)
        else -> {
            val replaces = installedVersion
                ?: if (File(places.installDir, EXE).isFile) "an unknown version" else null
            Launch.OfferInstall(root, places.installDir, replaces)
        }
    }

    fun planLine(l: Launch, root: File?, places: Places?): String {
        val what = when (l) {
            is Launch.Run -> "run (${l.why})"
            is Launch.OfferInstall ->
                "offer-install" + (l.replaces?.let { " (replaces $it)" } ?: " (fresh)")
            is Launch.OfferOpenInstalled ->
                "offer-open-installed (installed ${l.installedVersion} >= this ${l.thisVersion})"
        }
        return buildString {
            append("INSTALL_PLAN $what from=${root?.path ?: "-"} to=${places?.installDir?.path ?: "-"}")
            if (places?.sandbox == true) append(" sandbox")
        }
    }

    // ── The remembered choice ─────────────────────────────────────────────────────────────────

    private fun prefsFile(p: Places) = File(p.stateDir, "install.properties")

    fun dontAsk(p: Places): Boolean = runCatching {
        val props = Properties()
        prefsFile(p).inputStream().use(props::load)
        props.getProperty("askInstall") == "false"
    }.getOrDefault(false)

    fun setDontAsk(p: Places, value: Boolean) {
        runCatching {
            p.stateDir.mkdirs()
            val props = Properties()
            runCatching { prefsFile(p).inputStream().use(props::load) }
            props.setProperty("askInstall", if (value) "false" else "true")
            prefsFile(p).outputStream().use { props.store(it, "Tern desk install choices") }
        }
    }

    // ── Notices ───────────────────────────────────────────────────────────────────────────────

    /** The outcome of an in-place update, as the update helper recorded it. */
    sealed class UpdateNotice {
        data class Updated(val version: String, val backup: String) : UpdateNotice()
        data class Failed(val why: String) : UpdateNotice()
    }

    fun parseResult(text: String): UpdateNotice? =
        when (val first = text.lineSequence().map(String::trim).firstOrNull { it.isNotEmpty() }) {
            null -> null
            else -> when {
                first.startsWith("OK ") -> {
                    val v = first.removePrefix("OK ").trim()
                    UpdateNotice.Updated(v.substringBefore(' '), v.substringAfter("backup=", "").trim())
                }
                first.startsWith("FAILED") -> UpdateNotice.Failed(
                    first.removePrefix("FAILED").trim().ifEmpty { "the update helper gave no reason" },
                )
                else -> null
            }
        }

    /** The result file is deleted once read. */
    fun consumeResult(p: Places): UpdateNotice? = runCatching {
        val f = File(p.stateDir, RESULT_FILE)
        if (!f.isFile) return null
        val n = parseResult(f.readText(Charsets.UTF_8))
        f.delete()
        n
    }.getOrNull()

    // ── Install ───────────────────────────────────────────────────────────────────────────────

    /** A path move: after success, `to` is the moved tree. */
    fun interface Mover { fun move(from: File, to: File) }

    /** The production Mover: an atomic rename. */
    val renameMover = Mover { from, to ->
        Files.move(from.toPath(), to.toPath(), StandardCopyOption.ATOMIC_MOVE)
    }

    /**
     * Moves [target] aside and [incoming] (a verified complete copy) into its place. Returns
     * null on success, or why it failed. A failure after the old copy was moved aside moves it
     * back before reporting; on success the old copy becomes [backup].
     */
    fun swap(
        target: File,
        incoming: File,
        backup: File,
        mover: Mover = renameMover,
        tries: Int = 20,
        pause: (Long) -> Unit = { ms -> Thread.sleep(ms) },
    ): String? {
        if (!incoming.isDirectory) return "the new Tern is missing (${incoming.path}); nothing changed"
        // The old copy is moved aside next to the backup, under a time-stamped name.
        val aside = File(backup.parentFile, "${backup.name}-${System.currentTimeMillis()}")
        var movedOld = false
        if (target.exists()) {
            var lastError: Throwable? = null
            var i = 0
            while (i < tries) {
                try { mover.move(target, aside); movedOld = true; break }
                catch (t: Throwable) { lastError = t; pause(250); i++ }
            }
            if (!movedOld)
                return "Tern in ${target.path} is in use or cannot be moved " +
                    "(${lastError?.message ?: lastError?.javaClass?.simpleName}); nothing changed"
        }
        try {
            mover.move(incoming, target)
        } catch (t: Throwable) {
            // Never leave the target absent: put the old copy back before reporting.
            if (!movedOld) return "could not move the new Tern into ${target.path} " +
                "(${t.message ?: t.javaClass.simpleName}); nothing changed"
            return try {
                mover.move(aside, target)
                "could not move the new Tern into ${target.path} " +
                    "(${t.message ?: t.javaClass.simpleName}); the previous Tern is back in place"
            } catch (t2: Throwable) {
                "could not move the new Tern into ${target.path} (${t.message}) and could not put " +
                    "the previous one back (${t2.message}); it is in ${aside.path}"
            }
        }
        if (movedOld) {
            runCatching { if (backup.exists()) backup.deleteRecursively() }
            runCatching { if (!backup.exists()) mover.move(aside, backup) }
            // Failures here only leave the old copy aside; the new Tern is already in place.
        }
        return null
    }

    /** Recursive copy; returns (files, bytes) copied. Directories are recreated. */
    fun copyTree(src: File, dst: File): Pair<Int, Long> {
        var n = 0; var bytes = 0L
        src.walkTopDown().forEach { f ->
            val out = File(dst, f.relativeTo(src).path)
            if (f.isDirectory) out.mkdirs()
            else { out.parentFile.mkdirs(); Files.copy(f.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING); n++; bytes += f.length() }
        }
        return n to bytes
    }

    private fun treeSize(d: File): Pair<Int, Long> {
        var n = 0; var b = 0L
        d.walkTopDown().filter(File::isFile).forEach { n++; b += it.length() }
        return n to b
    }

    data class InstallResult(val ok: Boolean, val target: File, val shortcuts: List<File>, val message: String)

    /**
     * The one-click install: copy the running image into the install folder, verify the copy,
     * swap it in (putting the old one back on any failure), then write the shortcuts.
     */
    fun install(root: File, p: Places): InstallResult {
        val target = p.installDir
        val parent = target.parentFile
        if (!parent.mkdirs() && !parent.isDirectory)
            return InstallResult(false, target, emptyList(), "could not create ${parent.path}")
        val staging = File(parent, INSTALLING_NAME)
        try {
            if (staging.exists()) staging.deleteRecursively()
            val copied = copyTree(root, staging)
            val expect = treeSize(root)
            if (copied != expect || !File(staging, EXE).isFile) {
                staging.deleteRecursively()
                return InstallResult(false, target, emptyList(),
                    "the copy to ${staging.path} is incomplete (${copied.first}/${expect.first} files); nothing was installed")
            }
        } catch (t: Throwable) {
            staging.deleteRecursively()
            return InstallResult(false, target, emptyList(),
                "could not copy Tern to ${parent.path}: ${t.message ?: t.javaClass.simpleName}; nothing was installed")
        }
        swap(target, staging, File(parent, BACKUP_NAME))?.let {
            staging.deleteRecursively()
            return InstallResult(false, target, emptyList(), it)
        }
        val (lnks, lnkWhy) = makeShortcuts(p, File(target, EXE))
        return InstallResult(true, target, lnks,
            if (lnkWhy == null) "installed in ${target.path}"
            else "installed in ${target.path}, but the shortcuts: $lnkWhy")
    }

    // ── Shortcuts ─────────────────────────────────────────────────────────────────────────────

    /** PowerShell's `$` is written as `§` so it does not clash with Kotlin string templates. */
    private fun psScript(s: String): String = s.trimIndent().replace('§', '$')

    /** The shortcut writer `makeShortcuts` runs. */
    fun shortcutScript(): String = psScript("""
        §ErrorActionPreference = 'Stop'
        §target = §env:TERN_LNK_TARGET
        §dirs = @()
        if (§env:TERN_LNK_STARTMENU) { §dirs += §env:TERN_LNK_STARTMENU } else { §dirs += [Environment]::GetFolderPath('Programs') }
        if (§env:TERN_LNK_DESKTOP) { §dirs += §env:TERN_LNK_DESKTOP } else { §dirs += [Environment]::GetFolderPath('Desktop') }
        §sh = New-Object -ComObject WScript.Shell
        foreach (§d in §dirs) {
          New-Item -ItemType Directory -Force -Path §d | Out-Null
          §p = Join-Path §d 'Tern.lnk'
          §s = §sh.CreateShortcut(§p)
          §s.TargetPath = §target
          §s.WorkingDirectory = Split-Path -Parent §target
          §s.IconLocation = §target + ',0'
          §s.Description = 'Tern - end-to-end encrypted chat'
          §s.Save()
          Write-Output ('LNK ' + §p)
        }
        # The installed copy is what the person chose to install: like any
        # installer's files it carries no download mark, so the Start-menu
        # shortcut does not raise SmartScreen a second time.
        try { Get-ChildItem -LiteralPath (Split-Path -Parent §target) -Recurse -File | Unblock-File } catch { Write-Output ('UNBLOCK ' + §_.Exception.Message) }
    """)

    /** The system PowerShell by absolute path, falling back to `powershell.exe` on PATH. */
    private fun powershell(): String =
        System.getenv("SystemRoot")
            ?.let { File(it, "System32\\WindowsPowerShell\\v1.0\\powershell.exe") }
            ?.takeIf(File::isFile)?.path
            ?: "powershell.exe"

    /**
     * Start-menu and desktop shortcuts for this user, written by a PowerShell script through
     * the WScript.Shell COM object. Returns the shortcuts made and, unless both were made,
     * why not.
     */
    fun makeShortcuts(p: Places, exe: File): Pair<List<File>, String?> = runCatching {
        p.stateDir.mkdirs()
        val script = File(p.stateDir, "make-shortcuts.ps1")
        script.writeText(shortcutScript(), Charsets.UTF_8)
        val pb = ProcessBuilder(powershell(), "-NoProfile", "-NonInteractive", "-ExecutionPolicy", "Bypass", "-File", script.path)
        pb.environment()["TERN_LNK_TARGET"] = exe.path
        p.startMenuDir?.let { pb.environment()["TERN_LNK_STARTMENU"] = it.path }
        p.desktopDir?.let { pb.environment()["TERN_LNK_DESKTOP"] = it.path }
        pb.redirectErrorStream(true)
        val proc = pb.start()
        // The output is read beside the timed wait, so a stalled PowerShell cannot outlast it.
        val reading = CompletableFuture.supplyAsync { proc.inputStream.bufferedReader(Charsets.UTF_8).readText() }
        if (!proc.waitFor(60, TimeUnit.SECONDS)) { proc.destroyForcibly(); return emptyList<File>() to "PowerShell did not finish in 60 s" }
        val out = reading.get()
        val made = out.lines().filter { it.startsWith("LNK ") }.map { File(it.removePrefix("LNK ").trim()) }.filter { it.isFile }
        made to
            if (proc.exitValue() == 0 && made.size == 2) null
            else "PowerShell exit ${proc.exitValue()}: ${out.trim().take(300)}"
    }.getOrElse { emptyList<File>() to (it.message ?: it.javaClass.simpleName) }

    // ── Starting the installed Tern ──────────────────────────────────────────────────────────

    /**
     * Starts [exe] with its output discarded and returns whether the process started.
     * TERN_INSTALL_NO_LAUNCH=1 skips the start and reports success.
     */
    fun launch(exe: File): Boolean {
        if (System.getenv("TERN_INSTALL_NO_LAUNCH") == "1") return true
        return runCatching {
            ProcessBuilder(exe.path).directory(exe.parentFile).apply {
                environment()["TERN_INSTALL_LAUNCHED"] = "1"  // the child must not offer to install again.
                redirectOutput(ProcessBuilder.Redirect.DISCARD)
                redirectError(ProcessBuilder.Redirect.DISCARD)
            }.start()
            true
        }.getOrDefault(false)
    }

    // ── The update helper ────────────────────────────────────────────────────────────────────

    fun zipProblems(names: List<String>): String? {
        if (names.isEmpty()) return "the download is an empty zip"
        names.forEach { raw ->
            val n = raw.replace('\\', '/')
            if (n.startsWith("/") || Regex("^[A-Za-z]:").containsMatchIn(n))
                return "the zip names an absolute path ($raw)"
            if (n.split('/').any { it == ".." })
                return "the zip names a path outside its folder ($raw)"
            if (!n.startsWith("$APP_DIR_NAME/"))
                return "the zip holds something besides the Tern folder ($raw)"
        }
        if ("$APP_DIR_NAME/$EXE" !in names) return "the zip has no $APP_DIR_NAME/$EXE"
        if ("$APP_DIR_NAME/app/Tern.cfg" !in names) return "the zip has no $APP_DIR_NAME/app/Tern.cfg"
        return null
    }

    /**
     * Unpacks the verified zip beside the install and checks it before anything else is
     * touched: the entry names, the canonical path of every file it writes, and the version
     * of the image it holds. Anything unpacked is removed again on failure.
     */
    fun stage(zip: File, parent: File, expectVersion: String): Result<File> = runCatching {
        val root = File(parent, STAGED_NAME)
        if (root.exists() && !root.deleteRecursively())
            error("could not clear an earlier ${root.path}")
        try {
            ZipFile(zip).use { z ->
                zipProblems(z.entries().asSequence().map { it.name }.toList())
                    ?.let { error(it) }
                val base = root.canonicalFile
                for (e in z.entries()) {
                    val out = File(root, e.name).canonicalFile
                    // Beyond zipProblems: every written path must lie under the staging folder.
                    if (!out.path.startsWith(base.path + File.separator))
                        error("the zip names a path outside its folder (${e.name})")
                    if (e.isDirectory) { out.mkdirs(); continue }
                    out.parentFile.mkdirs()
                    z.getInputStream(e).use { i -> out.outputStream().use { o -> i.copyTo(o) } }
                }
            }
            val image = File(root, APP_DIR_NAME)
            val got = imageVersion(image)
            if (got != expectVersion)
                error("the download is Tern ${got ?: "of no version"}, version.json promised $expectVersion")
            image
        } catch (t: Throwable) {
            root.deleteRecursively()
            throw t
        }
    }

    /**
     * Why an in-place update must not run, or `null` when it may: it needs Windows, a
     * packaged app, and a writable folder beside the app to stage the new copy in.
     */
    fun inPlaceRefusal(windows: Boolean, root: File?): String? = when {
        !windows -> "not Windows"
        root == null -> "not a packaged app"
        root.parentFile == null -> "the app has no parent folder"
        !Files.isWritable(root.parentFile.toPath()) ->
            "Tern cannot write next to itself in ${root.parentFile.path}"
        else -> null
    }

    /** Everything the update helper must be told. */
    data class UpdatePlan(
        val pid: Long,
        val target: File,
        val staged: File,
        val stagedRoot: File,
        val backup: File,
        val result: File,
        val version: String,
        val relaunch: Boolean,
    )

    private fun quote(s: String) = "'" + s.replace("'", "''") + "'"

    /**
     * The PowerShell helper that waits for this process to exit, swaps the staged copy in,
     * puts the old one back on failure, records the outcome in the result file and, if asked,
     * starts the new Tern. It downloads nothing: the zip was checked against its SHA-256
     * before it was staged.
     */
    fun helperScript(p: UpdatePlan): String = psScript("""
        §ErrorActionPreference = 'Stop'
        §target = ${quote(p.target.path)}
        §staged = ${quote(p.staged.path)}
        §stagedRoot = ${quote(p.stagedRoot.path)}
        §backup = ${quote(p.backup.path)}
        §result = ${quote(p.result.path)}
        §version = ${quote(p.version)}
        §relaunch = §${if (p.relaunch) "true" else "false"}
        function Say(§s) { [IO.File]::WriteAllText(§result, §s + "`r`n", (New-Object Text.UTF8Encoding §false)) }
        Write-Output ('HELPER_STARTED pid=${p.pid} ' + (Get-Date -Format o))
        try { Wait-Process -Id ${p.pid} -Timeout 120 -ErrorAction SilentlyContinue } catch { }
        §still = Get-Process -Id ${p.pid} -ErrorAction SilentlyContinue
        §aside = §backup + '-' + [DateTimeOffset]::UtcNow.ToUnixTimeMilliseconds()
        §ok = §false; §why = ''; §movedOld = §false
        if (§still) { §why = 'Tern did not close within 2 minutes; nothing changed' }
        elseif (-not (Test-Path -LiteralPath §staged)) { §why = 'the new Tern is missing; nothing changed' }
        else {
          if (Test-Path -LiteralPath §target) {
            for (§i = 0; §i -lt 120; §i++) {
              try { [IO.Directory]::Move(§target, §aside); §movedOld = §true; break } catch { §why = §_.Exception.Message; Start-Sleep -Milliseconds 250 }
            }
            if (-not §movedOld) { §why = 'Tern in ' + §target + ' is in use (' + §why + '); nothing changed' }
          }
          if (§movedOld -or -not (Test-Path -LiteralPath §target)) {
            try { [IO.Directory]::Move(§staged, §target); §ok = §true }
            catch {
              §why = 'could not move the new Tern into place (' + §_.Exception.Message + ')'
              if (§movedOld) {
                try { [IO.Directory]::Move(§aside, §target); §why += '; the previous Tern is back in place' }
                catch { §why += '; the previous Tern could not be put back: it is in ' + §aside }
              }
            }
          }
        }
        if (§ok -and §movedOld) {
          try { if (Test-Path -LiteralPath §backup) { Remove-Item -LiteralPath §backup -Recurse -Force } ; [IO.Directory]::Move(§aside, §backup) } catch { §backup = §aside }
        }
        try { Remove-Item -LiteralPath §stagedRoot -Recurse -Force -ErrorAction SilentlyContinue } catch { }
        if (§ok) { Say ('OK ' + §version + ' backup=' + §backup) } else { Say ('FAILED ' + §why) }
        Write-Output ('HELPER_DONE ok=' + §ok + ' ' + §why)
        if (§relaunch -and -not §still) { Start-Process -FilePath (Join-Path §target 'Tern.exe') -WorkingDirectory §target }
    """)

    /** Hands the plan to a detached helper and confirms, through the helper's own log, that
     *  PowerShell ran the script rather than refusing to. */
    fun handOff(p: Places, plan: UpdatePlan): String? = runCatching {
        p.stateDir.mkdirs()
        runCatching { plan.result.delete() }
        val script = File(p.stateDir, "update-helper.ps1")
        script.writeText(helperScript(plan), Charsets.UTF_8)
        val log = File(p.stateDir, "update-helper.log").also(File::delete)
        val pb = ProcessBuilder(
            powershell(), "-NoProfile", "-NonInteractive", "-ExecutionPolicy", "Bypass",
            "-WindowStyle", "Hidden", "-File", script.path,
        ).directory(p.stateDir).redirectErrorStream(true)
            .redirectOutput(ProcessBuilder.Redirect.appendTo(log))
        pb.environment()["TERN_INSTALL_LAUNCHED"] = "1"
        val proc = pb.start()
        val until = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < until) {
            if (log.isFile && "HELPER_STARTED" in log.readText()) return null
            if (!proc.isAlive) return "the update helper stopped at once (exit ${proc.exitValue()}): " +
                runCatching { log.readText().take(300) }.getOrDefault("")
            Thread.sleep(100)
        }
        proc.destroyForcibly()
        "the update helper did not start within 15 s"
    }.getOrElse { "could not start the update helper: ${it.message ?: it.javaClass.simpleName}" }

    /** Lower-case hex SHA-256 of a file. */
    fun sha256Of(file: File): String {
        val md = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { s -> val b = ByteArray(65536);
            while (true) { val n = s.read(b); if (n < 0) break; md.update(b, 0, n) } }
        return md.digest().joinToString("") { "%02x".format(it.toInt() and 0xff) }
    }

    /** Whether this process was started by the installer or the update helper. */
    fun launchedByInstaller(): Boolean = System.getenv("TERN_INSTALL_LAUNCHED") == "1"

    fun atLaunch(): Boolean {
        val windows = isWindows()
        if (!windows) return false

        val root = appRoot()
        val places = places()
        val thisVersion = root?.let { imageVersion(it) }
        val installedVersion = places?.let { imageVersion(it.installDir) }
        val plan = decide(
            windows, root, places, thisVersion, installedVersion, dontAsk = places?.let(::dontAsk) ?: false,
            launchedByInstaller = launchedByInstaller(), headless = GraphicsEnvironment.isHeadless(),
        )
        if (plan is Launch.Run || places == null || root == null) return false

        runCatching { UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName()) }
        val never = JCheckBox("Don't ask again")
        val (title, html, yes) = when (plan) {
            is Launch.OfferInstall -> Triple(
                "Install Tern",
                "<html><b>Install Tern for this user?</b><br><br>Tern will be copied to<br>${esc(plan.to.path)}<br>and added to the Start menu and the desktop. No administrator rights are needed.<br>" +
                    (plan.replaces?.let { "This replaces Tern $it there.<br>" } ?: "") +
                    "Updates will then install themselves. Your rooms and messages are not touched.</html>",
                "Install",
            )
            is Launch.OfferOpenInstalled -> Triple(
                "Tern is installed",
                "<html><b>Tern ${esc(plan.installedVersion)} is already installed for this user.</b><br><br>This copy is ${esc(plan.thisVersion)}, in<br>${esc(root.path)}<br><br>Open the installed Tern instead?</html>",
                "Open installed Tern",
            )
            is Launch.Run -> return false  // unreachable: guarded above
        }
        val body = JPanel(BorderLayout(0, 12)).apply { add(JLabel(html), BorderLayout.CENTER); add(never, BorderLayout.SOUTH) }
        val choice = JOptionPane.showOptionDialog(
            null, body, title, JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null,
            arrayOf(yes, "Just run this time"), yes,
        )
        // "Don't ask again" is remembered only when the offer is declined.
        if (choice != JOptionPane.YES_OPTION) {
            if (never.isSelected) setDontAsk(places, true)
            return false
        }

        if (plan is Launch.OfferOpenInstalled) {
            if (launch(File(plan.installed, EXE))) return true
            message("Could not start ${File(plan.installed, EXE).path}. Running this copy.", warn = true)
            return false
        }

        val r = withProgress("Installing Tern…") { install(root, places) }
        if (!r.ok) {
            message("Tern was not installed: ${r.message}\n\nRunning this copy this time.", warn = true)
            return false
        }
        return when {
            !launch(File(r.target, EXE)) -> {
                message("Tern is installed in ${r.target.path}, but it could not be started. Open it from the Start menu.", warn = true)
                false
            }
            r.shortcuts.size < 2 -> {
                message("Tern is installed in ${r.target.path}. ${r.message}", warn = true)
                true
            }
            else -> true
        }
    }

    private fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    private fun message(s: String, warn: Boolean) {
        runCatching {
            JOptionPane.showMessageDialog(null, s, "Tern", if (warn) JOptionPane.WARNING_MESSAGE else JOptionPane.INFORMATION_MESSAGE)
        }
    }

    /** Runs [work] on a background thread under a small modal window with an indeterminate
     *  progress bar, so the copy does not freeze the desktop. */
    private fun <T> withProgress(title: String, work: () -> T): T {
        val out = AtomicReference<Result<T>?>(null)
        val dlg = JDialog(null as Frame?, "Tern", true).apply {
            contentPane = JPanel(BorderLayout(0, 8)).apply {
                border = BorderFactory.createEmptyBorder(16, 20, 16, 20)
                add(JLabel(title), BorderLayout.NORTH)
                add(JProgressBar().apply { isIndeterminate = true }, BorderLayout.CENTER)
            }
            defaultCloseOperation = WindowConstants.DO_NOTHING_ON_CLOSE
            pack(); setSize(360, this.height); setLocationRelativeTo(null)
        }
        dlg.addWindowListener(object : java.awt.event.WindowAdapter() {
            override fun windowOpened(e: java.awt.event.WindowEvent?) {
                // The work may have finished before the dialog was showing.
                if (out.get() != null) dlg.dispose()
            }
        })
        Thread { out.set(runCatching(work)); SwingUtilities.invokeLater { if (dlg.isShowing) dlg.dispose() } }.start()
        dlg.isVisible = true
        while (out.get() == null) Thread.sleep(50)
        return out.get()!!.getOrThrow()
    }

    // ── Probes ────────────────────────────────────────────────────────────────────────────────

    /**
     * Probe driver for the command-line flags:
     *   --install-plan                           prints the launch decision as `INSTALL_PLAN ...`
     *   --install-now                            the real install (sandbox only)
     *   --update-from-file <zip> <sha> <version> the real in-place update (sandbox only): the
     *                                            SHA-256 check, stage, and handoff to the helper
     * Returns the exit code to use, or null when no probe argument was given.
     */
    fun probe(args: Array<String>): Int? {
        val i = args.indexOfFirst { it == "--install-plan" || it == "--install-now" || it == "--update-from-file" }
        if (i < 0) return null
        val root = appRoot()
        val p = places()
        if (args[i] == "--install-plan") {
            val plan = decide(
                isWindows(), root, p,
                root?.let(::imageVersion), p?.let { imageVersion(it.installDir) }, p?.let(::dontAsk) ?: false,
                launchedByInstaller = false, headless = false,
            )
            println(planLine(plan, root, p) + " version=${root?.let(::imageVersion) ?: "-"}")
            return 0
        }
        // The install and update probes run only against sandbox paths.
        if (p == null || !p.sandbox) {
            println("PROBE_REFUSED ${args[i]} runs only under TERN_INSTALL_SANDBOX")
            return 3
        }
        return when {
            root == null -> { println("PROBE_REFUSED not a packaged app"); 3 }
            args[i] == "--install-now" -> {
                if (samePath(root, p.installDir)) { println("INSTALL_FAILED already running from the install folder"); 1 }
                else {
                    val r = install(root, p)
                    if (r.ok && r.shortcuts.size >= 2) {
                        println("INSTALL_OK target=${r.target.path} version=${imageVersion(r.target)} lnk=${r.shortcuts.joinToString(";") { it.path }}")
                        0
                    } else { println("INSTALL_FAILED ${r.message}"); 1 }
                }
            }
            else -> {
                // args[i+1]=zip args[i+2]=sha args[i+3]=version; relaunch is on unless
                // TERN_UPDATE_NO_RELAUNCH=1.
                val r = updateInPlace(
                    File(args.getOrNull(i + 1) ?: ""), args.getOrNull(i + 2) ?: "", args.getOrNull(i + 3) ?: "",
                    root, p,
                    relaunch = System.getenv("TERN_UPDATE_NO_RELAUNCH") != "1",
                )
                if (r == null) { println("UPDATE_HANDED_OFF version=${args.getOrNull(i + 3) ?: ""} target=${root.path}"); 0 }
                else { println("UPDATE_REFUSED $r"); 2 }
            }
        }
    }

    /**
     * The in-place update, end to end: refuse unless it can run, verify the bytes against the
     * expected SHA-256, stage, and hand off. `null` = the helper is running; non-null =
     * nothing was installed, say why.
     */
    fun updateInPlace(zip: File, expectedSha: String, version: String, root: File, p: Places, relaunch: Boolean = true): String? {
        inPlaceRefusal(isWindows(), root)?.let { return "cannot update in place: $it" }
        if (!zip.isFile) return "no downloaded file at ${zip.path}"
        if (!expectedSha.lowercase().matches(Regex("[0-9a-f]{64}"))) {
            zip.delete(); return "no valid SHA-256 to check the download against; nothing installed"
        }
        val got = sha256Of(zip)
        if (got != expectedSha.lowercase()) {
            zip.delete()
            return "the downloaded file's SHA-256 $got is not the $expectedSha updates.example's version.json promises: the file was deleted and nothing was installed"
        }
        val parent = root.parentFile
        val staged = stage(zip, parent, version).getOrElse { e ->
            return "the verified download could not be unpacked: ${e.message}; nothing was installed"
        }
        zip.delete()
        val plan = UpdatePlan(
            pid = ProcessHandle.current().pid(),
            target = root,
            staged = staged,
            stagedRoot = staged.parentFile,
            backup = File(parent, BACKUP_NAME),
            result = File(p.stateDir, RESULT_FILE),
            version = version,
            relaunch = relaunch,
        )
        handOff(p, plan)?.let {
            staged.parentFile.deleteRecursively()
            return "$it; nothing was installed"
        }
        return null
    }

}
