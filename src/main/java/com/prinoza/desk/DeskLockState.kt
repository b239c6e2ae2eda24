package com.prinoza.desk

import androidx.compose.runtime.mutableStateOf

import com.prinoza.lock.AppLock

import com.sun.jna.Library
import com.sun.jna.Native
import com.sun.jna.Pointer
import com.sun.jna.platform.mac.CoreFoundation

import java.util.Base64
import java.util.concurrent.TimeUnit

import kotlin.concurrent.thread

/**
 * App Lock for the desk: keeps the lock settings in [DeskPrefs], asks this computer's owner check
 * (Windows Hello, macOS LocalAuthentication; none on Linux) and locks on idle time and on the
 * session lock, with [AppLock] holding the rules.
 */
object DeskLock {

	/** How this computer checks its owner: UNKNOWN until detected, NONE where it offers no check. */
	enum class Method { UNKNOWN, NONE, WINDOWS_HELLO, TOUCH_ID, MAC_PASSWORD }

	/** What the lock screens show. [configured] is the setting that the lock is on. */
	data class State(
		val configured: Boolean = false,
		val locked: Boolean = false,
		val episode: Int = 0,
		val method: Method = Method.UNKNOWN,
		val unavailableWhy: String = "",
		val error: String? = null,
		val busy: Boolean = false,
		val offerAfterSetup: Boolean = false,
		val settingsOpen: Boolean = false,
		val decided: Boolean = false,
		val timeoutMs: Long = AppLock.DESK_TIMEOUTS[1],
	) {
		/** Whether App Lock is on: it follows [configured]. */
		val enabled: Boolean get() = configured
	}

	/** The lock as the screens show it. */
	val state = mutableStateOf(State())

	/** The app's name in the lock texts. */
	var appName = "Tern"
		private set

	/** Run when App Lock is switched on. */
	var onEnabled: () -> Unit = {}

	/** Whether App Lock is on. */
	val enabled: Boolean get() = state.value.enabled

	/** Whether the app is locked now. */
	val locked: Boolean get() = state.value.let { it.enabled && it.locked }

	/** How often idle time and the session lock are looked at. */
	private const val TICK_MS = 5_000L

	/** This OS's name, lower case. */
	private val os = System.getProperty("os.name").lowercase()
	/** The preference key prefix of the lock settings. */
	private var key = "desk.lock"
	/** The lock's rules; off until [attach] loads the settings. */
	private var rules = AppLock(clock = System::currentTimeMillis, sessionHadProgress = false, idleTimeoutMs = State().timeoutMs, enabled = false)

	/** Windows: one script that loads the WinRT owner check and an `Await` for its answers. */
	private const val WINRT = "Add-Type -AssemblyName System.Runtime.WindowsRuntime;" +
		"\$v = [Windows.Security.Credentials.UI.UserConsentVerifier, Windows.Security.Credentials.UI, ContentType = WindowsRuntime];" +
		"\$t = [System.WindowsRuntimeSystemExtensions].GetMethods() | ? { \$_.Name -eq 'AsTask' -and \$_.GetParameters().Count -eq 1 -and \$_.GetParameters()[0].ParameterType.Name -eq 'IAsyncOperation`1' };" +
		"function Await(\$op, \$type) { \$t.MakeGenericMethod(\$type).Invoke(\$null, @(\$op)).Result };"

	/** macOS: which LocalAuthentication policy this Mac can evaluate (1: biometrics, 2: owner). */
	private const val MAC_DETECT = "ObjC.import('LocalAuthentication'); var c = \$.LAContext.alloc.init;" +
		"c.canEvaluatePolicyError(1, null) ? 'touch' : c.canEvaluatePolicyError(2, null) ? 'password' : 'none'"

	/** macOS: evaluates the owner policy with the reason in argv[0]; prints ok or why not. */
	private const val MAC_VERIFY = "ObjC.import('LocalAuthentication'); function run(argv) { var r = null, c = \$.LAContext.alloc.init;" +
		"c.evaluatePolicyLocalizedReasonReply(2, argv[0], function (ok, e) { r = ok ? 'ok' : ObjC.unwrap(e.localizedDescription) });" +
		"while (r === null) \$.NSRunLoop.currentRunLoop.runUntilDate(\$.NSDate.dateWithTimeIntervalSinceNow(0.1)); return r }"

	/** The user32 calls that tell whether the input desktop is the lock screen. */
	private interface Desktops : Library {
		fun OpenInputDesktop(flags: Int, inherit: Boolean, access: Int): Pointer?
		fun SwitchDesktop(desktop: Pointer): Boolean
		fun CloseDesktop(desktop: Pointer): Boolean
	}

	/** The Quartz call that describes the login session. */
	private interface Quartz : Library {
		fun CGSessionCopyCurrentDictionary(): CoreFoundation.CFDictionaryRef?
	}

	/** user32, loaded on Windows only. */
	private val user32 by lazy { Native.load("user32", Desktops::class.java) }
	/** Quartz, loaded on macOS only. */
	private val quartz by lazy { Native.load("CoreGraphics", Quartz::class.java) }

	/** Loads [app]'s lock settings, starts locked when the lock is on, then detects the owner check and watches idle time and the session lock. */
	fun attach(app: String, appName: String) {
		key = "$app.lock"
		this.appName = appName
		val on = DeskPrefs.bool("$key.on", false)
		val timeout = DeskPrefs.get("$key.timeoutMs")?.toLongOrNull() ?: State().timeoutMs
		rules = AppLock(clock = System::currentTimeMillis, sessionHadProgress = true, idleTimeoutMs = timeout, enabled = on)
		state.value = State(configured = on, locked = rules.locked, episode = if (rules.locked) 1 else 0,
			decided = DeskPrefs.bool("$key.decided", false), timeoutMs = timeout)
		thread(isDaemon = true, name = "desk-lock") {
			val (method, why) = detectNow()
			update { copy(method = method, unavailableWhy = why) }
			while (true) {
				Thread.sleep(TICK_MS)
				watch()
			}
		}
	}

	/** Writes the lock settings (on, idle time, offer answered) to the desk preferences now. */
	fun save() = state.value.let {
		DeskPrefs.set("$key.on", "${it.configured}")
		DeskPrefs.set("$key.timeoutMs", "${it.timeoutMs}")
		DeskPrefs.set("$key.decided", "${it.decided}")
	}

	/** The owner check's name as the lock texts say it. */
	fun methodName(m: Method): String = when (m) {
		Method.WINDOWS_HELLO -> "Windows Hello"
		Method.TOUCH_ID -> "Touch ID"
		Method.MAC_PASSWORD -> "your Mac password"
		else -> "the owner check"
	}

	/** Opens the settings dialog. */
	fun openSettings() = update { copy(settingsOpen = true, error = null) }

	/** Closes the settings dialog. */
	fun closeSettings() = update { copy(settingsOpen = false) }

	/** Locks now, when the lock is on. */
	fun lock() {
		rules.lock()
		engaged()
	}

	/** Asks the owner check and unlocks when it passes. */
	fun unlock() = ownerCheck("unlock $appName") {
		rules.unlocked()
		update { copy(locked = false) }
	}

	/** Turns the lock on or off once the owner check passes, and keeps the setting. */
	fun setEnabled(on: Boolean) = ownerCheck(if (on) "turn on App Lock for $appName" else "turn off App Lock for $appName") {
		if (on) rules.enable() else rules.disable(ownerOk = true)
		update { copy(configured = on, locked = false, decided = true, offerAfterSetup = false) }
		save()
		if (on) onEnabled()
	}

	/** Sets the idle time once the owner check passes, and keeps it. */
	fun setTimeout(ms: Long) = ownerCheck("change when $appName locks") {
		rules.idleTimeoutMs = ms
		update { copy(timeoutMs = ms) }
		save()
	}

	/** Answers the offer after setup; either way it is not offered again. */
	fun offerAnswer(yes: Boolean) {
		update { copy(offerAfterSetup = false, decided = true) }
		save()
		if (yes) setEnabled(true)
	}

	/** "Not now" on the banner: not offered again. */
	fun offerDismiss() = offerAnswer(false)

	/** Setup is done: offers the lock once, when this computer has an owner check and it was not answered. */
	fun onSetupFinished() = update {
		copy(offerAfterSetup = !decided && !configured && method != Method.UNKNOWN && method != Method.NONE)
	}

	/** Finds the owner check this computer offers: the method, and a sentence saying why when there is none. */
	fun detectNow(): Pair<Method, String> = runCatching {
		when {
			os.startsWith("windows") -> powershell("Await (\$v::CheckAvailabilityAsync()) ([Windows.Security.Credentials.UI.UserConsentVerifierAvailability])").let {
				if (it == "Available") Method.WINDOWS_HELLO to "" else Method.NONE to "Windows Hello is not set up here ($it)."
			}
			os.startsWith("mac") -> when (exec("osascript", "-l", "JavaScript", "-e", MAC_DETECT)) {
				"touch" -> Method.TOUCH_ID to ""
				"password" -> Method.MAC_PASSWORD to ""
				else -> Method.NONE to "This Mac has no login password to check."
			}
			else -> Method.NONE to "This system offers no owner check, like Windows Hello or Touch ID, that an app can ask for."
		}
	}.getOrElse { Method.NONE to "The owner check could not be run (${it.message})." }

	/** Whether the OS session is locked now, where that reads cheaply; false otherwise. */
	fun sessionLockedNow(): Boolean = runCatching {
		when {
			// The lock screen is an input desktop that this session cannot switch to.
			os.startsWith("windows") -> user32.OpenInputDesktop(0, false, 0x0100)
				?.let { d -> !user32.SwitchDesktop(d).also { user32.CloseDesktop(d) } } ?: true
			os.startsWith("mac") -> quartz.CGSessionCopyCurrentDictionary()?.let { d ->
				val k = CoreFoundation.CFStringRef.createCFString("CGSSessionScreenIsLocked")
				(d.getValue(k)?.let { CoreFoundation.CFBooleanRef(it).booleanValue() } == true).also { k.release(); d.release() }
			} ?: false
			else -> exec("loginctl", "show-session", "auto", "-p", "LockedHint", "--value") == "yes"
		}
	}.getOrDefault(false)

	/** One look, while unlocked, at the OS input idle time and the session lock. */
	private fun watch() {
		if (!enabled || state.value.locked) return
		DeskPresence.osIdleMs()?.let { if (it < TICK_MS) rules.used() }
		if (sessionLockedNow()) rules.onScreenOff()
		if (rules.checkIdle()) engaged()
	}

	/** Shows the lock once the rules have locked; each new lock is a new episode. */
	private fun engaged() = update {
		if (locked || !rules.locked) this else copy(locked = true, episode = episode + 1, error = null)
	}

	/** Asks the owner check for [why] off the UI thread; runs [then] when it passes, else shows why not. */
	private fun ownerCheck(why: String, then: () -> Unit) {
		if (state.value.busy) return
		update { copy(busy = true, error = null) }
		thread(isDaemon = true, name = "desk-lock-check") {
			val error = runCatching { verify(state.value.method, why) }.getOrElse { it.message ?: "$it" }
			update { copy(busy = false, error = error) }
			if (error == null) then()
		}
	}

	/** Runs the owner check of [method] for [why]: null when it passed, else why not. */
	private fun verify(method: Method, why: String): String? = when (method) {
		Method.WINDOWS_HELLO -> powershell("Await (\$v::RequestVerificationAsync('${why.replace("'", "''")}')) ([Windows.Security.Credentials.UI.UserConsentVerificationResult])")
			.let { if (it == "Verified") null else "Windows Hello did not confirm it is you ($it)." }
		Method.TOUCH_ID, Method.MAC_PASSWORD -> exec("osascript", "-l", "JavaScript", "-e", MAC_VERIFY, why)
			.let { if (it == "ok") null else it.ifEmpty { "macOS did not confirm it is you." } }
		else -> state.value.unavailableWhy.ifEmpty { "The owner check is not known yet." }
	}

	/** Runs [script] after [WINRT] in Windows PowerShell, hidden; answers its output. */
	private fun powershell(script: String) = exec("powershell.exe", "-NoProfile", "-NonInteractive", "-WindowStyle", "Hidden",
		"-EncodedCommand", Base64.getEncoder().encodeToString((WINRT + script).toByteArray(Charsets.UTF_16LE)))

	/** Runs [cmd] and answers its trimmed output; gives up after two minutes. */
	private fun exec(vararg cmd: String): String {
		val p = ProcessBuilder(*cmd).redirectErrorStream(true).start()
		if (!p.waitFor(2, TimeUnit.MINUTES)) p.destroyForcibly()
		return p.inputStream.bufferedReader().readText().trim()
	}

	/** Changes [state] in one step. */
	@Synchronized
	private fun update(change: State.() -> State) {
		state.value = state.value.change()
	}

} // DeskLock
