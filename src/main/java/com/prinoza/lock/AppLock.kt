package com.prinoza.lock

/**
 * App Lock's rules on the time [clock] gives: an enabled lock starts locked when the session has
 * something to guard ([sessionHadProgress]), and locks again after [idleTimeoutMs] without use or
 * when the screen goes off. Turning it off needs the owner check.
 */
class AppLock(private val clock: () -> Long, sessionHadProgress: Boolean, var idleTimeoutMs: Long, enabled: Boolean = true) {

	/** Whether the lock is on; only [disable] with the owner check turns it off. */
	var enabled = enabled
		private set

	/** Whether the app is locked now. */
	var locked = enabled && sessionHadProgress
		private set

	private var lastUse = clock()

	/** The owner got in: unlocks and starts the idle time over. */
	fun unlocked() {
		locked = false
		used()
	}

	/** The owner used the app now; the idle time starts over. */
	fun used() {
		lastUse = clock()
	}

	/** Locks once [idleTimeoutMs] has passed since the last use; answers whether it is locked. */
	fun checkIdle(): Boolean {
		if (clock() - lastUse >= idleTimeoutMs) lock()
		return locked
	}

	/** Locks now, when the lock is on. */
	fun lock() {
		if (enabled) locked = true
	}

	/** The screen went off or the session locked: locks. */
	fun onScreenOff() = lock()

	/** What the window shows: a call alone while locked in a call, else the lock pane or the app. */
	fun surface(callActive: Boolean): LockSurface = when {
		!locked -> LockSurface.CONTENT
		callActive -> LockSurface.CALL_ONLY
		else -> LockSurface.LOCK_PANE
	}

	/** Turns the lock on, unlocked, with the idle time starting now. */
	fun enable() {
		enabled = true
		unlocked()
	}

	/** Turns the lock off only when [ownerOk]; answers whether it did. */
	fun disable(ownerOk: Boolean): Boolean {
		if (ownerOk) {
			enabled = false
			locked = false
		}
		return ownerOk
	}

	companion object {

		/** The idle times the settings offer. */
		val DESK_TIMEOUTS = listOf(60_000L, 5 * 60_000L, 15 * 60_000L, 60 * 60_000L)

		/** "After 5 minutes", "After 1 hour": the label of an idle time. */
		fun label(ms: Long): String {
			val (n, unit) = (ms / 60_000).let { if (it % 60 == 0L) it / 60 to "hour" else it to "minute" }
			return "After $n $unit" + if (n == 1L) "" else "s"
		}

	} // companion

} // AppLock
