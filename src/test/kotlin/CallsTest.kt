import java.nio.file.Files
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotSame
import kotlin.test.assertSame
import uniffi.tern_mobile.AudioRoute
import uniffi.tern_mobile.CallNotice
import uniffi.tern_mobile.CallOutcome
import uniffi.tern_mobile.CallPhase
import uniffi.tern_mobile.CallSnapshot
import uniffi.tern_mobile.CallView
import uniffi.tern_mobile.PeerVideo

/** The calls list and the call surfaces' snapshot, on a desk started in a fresh folder. */
class CallsTest {
    @BeforeTest fun start() { Desk.start(Files.createTempDirectory("calls-test").toString()) }

    private val row = CallView("s1", "Ada", false, true, false, false, CallOutcome.COMPLETED, 1L, 125L)

    /** Each row reads as one line; missed calls count only when newer than the last look at the list. */
    @Test fun `call rows read as lines and missed calls count since the last look`() {
        assertEquals("Outgoing voice · 2:05", callOutcomeLine(row))
        assertEquals("Incoming video · 0s", callOutcomeLine(row.copy(outgoing = false, video = true, durationSecs = -4)))
        assertEquals("Missed voice call", callOutcomeLine(row.copy(outgoing = false, outcome = CallOutcome.CANCELLED)))
        assertEquals("Busy", callOutcomeLine(row.copy(outcome = CallOutcome.BUSY)))
        assertEquals("Didn't connect", callOutcomeLine(row.copy(outgoing = false, outcome = CallOutcome.FAILED)))
        val now = System.currentTimeMillis()
        val log = listOf(now - 60_000, now + 60_000).map { row.copy(missed = true, atMs = it) } + row.copy(atMs = now + 60_000)
        assertEquals(2, CallsSeen.missedCount(log))
        CallsSeen.markSeen()
        assertEquals(1, CallsSeen.missedCount(log))
    }

    /** A forced snapshot is what the call surfaces see until it is cleared. */
    @Test fun `a forced snapshot holds until cleared`() {
        val ringing = CallSnapshot(
            CallPhase.RINGING, "c1", "s1", "Ada", false, false, false, false, false, false, false, 0L, false, false,
            false, PeerVideo.LIVE, emptyList(), CallNotice.NONE, "", "", "", false, false, false, 0u, emptyList(),
            AudioRoute.SPEAKER, false, 0uL, false, false,
        )
        DeskCalls.forceSnapshotForTest(ringing)
        assertSame(ringing, DeskCalls.snapshot)
        DeskCalls.forceSnapshotForTest(null)
        assertNotSame(ringing, DeskCalls.snapshot)
    }
}
