import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.sun.jna.Library
import com.sun.jna.Memory
import com.sun.jna.Native
import com.sun.jna.Pointer
import com.prinoza.desk.DeskLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The live half of presence: whether this desk counts as around right now, as opposed to
 * [DeskPrefs.sharePresence], the persisted switch. Minimized, hidden, app-locked,
 * session-locked or idle all count as not around.
 */
object DeskPresence {

    /** Heartbeat cadence. */
    const val BEAT_MS = 10_000L

    /** How long without input before the desk counts as idle. */
    const val IDLE_AWAY_MS = 5 * 60 * 1000L

    /** Compose-readable mirror of the desk window's minimized state. */
    var minimized by mutableStateOf(false)

    /** Compose-readable mirror of the desk window being hidden. */
    var hidden by mutableStateOf(false)

    private val os = System.getProperty("os.name").lowercase()
    private val isWindows = os.contains("win")
    private val isMac = os.contains("mac")

    /**
     * A failed library load yields null rather than throwing, so the idle probe reports unknown.
     */
    private val user32: User32Idle? by lazy {
        if (!isWindows) null
        else runCatching { Native.load("user32", User32Idle::class.java) }.getOrNull()
    }
    private val kernel32: Kernel32Tick? by lazy {
        if (!isWindows) null
        else runCatching { Native.load("kernel32", Kernel32Tick::class.java) }.getOrNull()
    }
    /**
     * Tries CoreGraphics first, then falls back to ApplicationServices.
     */
    private val coreGraphics: CoreGraphicsIdle? by lazy {
        if (!isMac) null
        else runCatching { Native.load("CoreGraphics", CoreGraphicsIdle::class.java) }.getOrNull()
            ?: runCatching { Native.load("ApplicationServices", CoreGraphicsIdle::class.java) }
                .getOrNull()
    }

    // GetLastInputInfo from user32; GetTickCount from kernel32. Both are 32-bit tick values.
    private interface User32Idle : Library {
        fun GetLastInputInfo(plii: Pointer): Boolean
    }
    private interface Kernel32Tick : Library {
        /**
         * The DWORD is read as a signed Int, so ticks past 2^31 arrive negative until masked
         * below.
         */
        fun GetTickCount(): Int
    }

    // Quartz C API: seconds since the last input event of the given event type.
    private interface CoreGraphicsIdle : Library {
        fun CGEventSourceSecondsSinceLastEventType(sourceStateId: Int, eventType: Int): Double
    }

    /** Pure: around only when none of the dimming causes apply. */
    fun around(minimized: Boolean, hidden: Boolean, appLocked: Boolean, sessionLocked: Boolean, idle: Boolean): Boolean =
        !minimized && !hidden && !appLocked && !sessionLocked && !idle

    /** Pure: true only on affirmative evidence of idleness. A null idle probe is never idle. */
    fun isIdle(idleMs: Long?): Boolean = idleMs != null && idleMs >= IDLE_AWAY_MS

    /** Around as far as the window and the app lock tell. */
    val windowAround: Boolean
        get() = around(
            minimized = minimized,
            hidden = hidden,
            appLocked = DeskLock.state.value.let { it.enabled && it.locked },
            sessionLocked = false,
            idle = false,
        )

    /**
     * Tells each room that this desk is around, when presence is shared, the window is around
     * and the machine is not away ([awayNow]); answers how many rooms took the beat.
     */
    fun beat(): Int =
        if (!DeskPrefs.sharePresence || !windowAround || awayNow()) 0
        else Desk.rooms().count { runCatching { Desk.client.presenceBeat(it.id) }.isSuccess }

    /** Beats every [BEAT_MS], off the UI thread, while the caller's scope lives. */
    suspend fun beatLoop(): Unit = withContext(Dispatchers.IO) {
        while (true) {
            beat()
            delay(BEAT_MS)
        }
    }

    /** Away when the session is locked or the OS reports idleness. May probe the OS. */
    fun awayNow(): Boolean = DeskLock.sessionLockedNow() || isIdle(osIdleMs())

    /** Milliseconds since the last input on this machine. null = unknown (no probe here or
     *  the probe failed). */
    fun osIdleMs(): Long? = runCatching {
        // Any exception from a native call becomes null (unknown), which isIdle never treats as
        // idle.
        when {
            isWindows -> windowsIdleMs()
            isMac -> macIdleMs()
            else -> null
        }
    }.getOrNull()

    private fun windowsIdleMs(): Long? {
        val u = user32 ?: return null
        val k = kernel32 ?: return null
        // LASTINPUTINFO { UINT cbSize; DWORD dwTime }: cbSize at offset 0, dwTime at 4.
        val info = Memory(8)
        // cbSize must hold the struct size (8) before the call.
        info.setInt(0, 8)
        info.setInt(4, 0)
        if (!u.GetLastInputInfo(info)) return null
        // Ticks are unsigned 32-bit, so the difference wraps modulo 2^32.
        val last = info.getInt(4).toLong() and 0xFFFFFFFFL
        val now = k.GetTickCount().toLong() and 0xFFFFFFFFL
        // Handles tick wraparound, e.g. last = 0xFFFFFF00 and now = 0x100 gives (256 − 4294967040)
        // mod 2^32 = 512 ms.
        return (now - last) and 0xFFFFFFFFL
    }

    private fun macIdleMs(): Long? {
        val cg = coreGraphics ?: return null
        // kCGEventSourceStateCombinedSessionState = 0, kCGAnyInputEventType = -1
        val secs = cg.CGEventSourceSecondsSinceLastEventType(0, -1)
        // A NaN or negative reading counts as unknown, not as zero idle.
        if (secs.isNaN() || secs < 0.0) return null
        // Fractional milliseconds are truncated, e.g. 1.5004 s gives 1500.
        return (secs * 1000).toLong()
    }
}
