/*
 * Drives App Lock's process-wide state directly: it detects this machine's owner check, tries
 * enabling when none exists, then forces a locked state and renders the gate.
 */
import androidx.compose.material3.Text
import com.prinoza.desk.DeskLock
import com.prinoza.desk.DeskLockGate
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

/** Job 29: App Lock through [DeskLock] and its gate on this computer. */
class DeskLockTest {
    @Test
    fun `without an owner check the lock is not turned on and says why, and a locked gate hides the desk`() {
        val was = DeskLock.state.value
        try {
            val (method, why) = DeskLock.detectNow()
            DeskLock.state.value = was.copy(method = method, unavailableWhy = why)
            // Which branch runs depends on the machine; enabling is only tried when no owner check
            // was found.
            if (method == DeskLock.Method.NONE) {
                DeskLock.setEnabled(true)
                // The result is read only after busy clears, since setEnabled may finish later.
                while (DeskLock.state.value.busy) Thread.sleep(10)
                assertEquals(why to false, DeskLock.state.value.let { it.error to it.enabled })
            }
            DeskLock.state.value = was.copy(configured = true, locked = true, method = method, unavailableWhy = why)
            val locked = RenderedText.of(1000, 700) { DeskLockGate(false) { Text("the desk") } }
            assertTrue("Tern is locked" in locked && (method != DeskLock.Method.NONE || why in locked), "$locked")
            assertFalse("the desk" in locked)
        } finally {
            // The state is shared, so it is put back for later tests.
            DeskLock.state.value = was
        }
    }
}
