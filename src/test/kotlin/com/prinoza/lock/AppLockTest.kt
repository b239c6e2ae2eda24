package com.prinoza.lock

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

/** AppLock's rules on a test clock. */
class AppLockTest {

	/** The test clock. */
	private var now = 0L

	/** A lock on the test clock with a five-minute idle time. */
	private fun lock(enabled: Boolean = true) =
		AppLock(clock = { now }, sessionHadProgress = true, idleTimeoutMs = 300_000L, enabled = enabled)

	/** The state machine the smoke checks. */
	@Test
	fun smokeRules() {
		val l = lock()
		assertTrue(l.locked)
		l.unlocked()
		now += 240_000L
		assertFalse(l.checkIdle())
		now += 60_000L
		assertTrue(l.checkIdle())
		assertEquals(LockSurface.CALL_ONLY, l.surface(callActive = true))
		assertEquals(LockSurface.LOCK_PANE, l.surface(callActive = false))
		assertTrue(!l.disable(ownerOk = false) && l.enabled)
		l.unlocked()
		assertEquals(LockSurface.CONTENT, l.surface(callActive = true))
		l.onScreenOff()
		assertTrue(l.locked)
	}

	/** A lock that is off never locks, by time, screen or hand; the owner check turns it off. */
	@Test
	fun disabledNeverLocks() {
		val off = lock(enabled = false)
		assertFalse(off.locked)
		now += 3_600_000L
		off.onScreenOff()
		off.lock()
		assertFalse(off.checkIdle() || off.locked)
		val on = lock()
		assertTrue(on.disable(ownerOk = true))
		assertFalse(on.enabled || on.locked || on.checkIdle())
		on.enable()
		assertFalse(on.locked)
		now += 300_000L
		assertTrue(on.checkIdle())
	}

	/** Unlocking and use start the idle time over; without progress the lock starts open. */
	@Test
	fun idleTimerResets() {
		val l = AppLock(clock = { now }, sessionHadProgress = false, idleTimeoutMs = 300_000L)
		assertFalse(l.locked)
		now += 200_000L
		l.used()
		now += 200_000L
		assertFalse(l.checkIdle())
		l.lock()
		now += 200_000L
		l.unlocked()
		now += 299_999L
		assertFalse(l.checkIdle())
		now += 1L
		assertTrue(l.checkIdle())
	}

	/** Each offered idle time has its label. */
	@Test
	fun labels() {
		assertEquals(
			listOf("After 1 minute", "After 5 minutes", "After 15 minutes", "After 1 hour"),
			AppLock.DESK_TIMEOUTS.map(AppLock::label),
		)
		assertEquals("After 2 hours", AppLock.label(7_200_000L))
	}

} // AppLockTest
