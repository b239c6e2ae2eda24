import java.io.File
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.io.TempDir
import uniffi.tern_mobile.CallInput
import uniffi.tern_mobile.CallPhase
import uniffi.tern_mobile.CallView
import uniffi.tern_mobile.DeskShareOutcome
import uniffi.tern_mobile.TernClient

/** Calls between the desk here ([Desk], Ann) and a second client (Bob) through the relay stand-in. */
class CallsBetweenDesksTest {
    @TempDir lateinit var tmp: File

    companion object {
        private val relay = RelayStandIn()
        @JvmStatic @AfterAll fun stop() = relay.close()
    }

    private fun TernClient.phase(phase: CallPhase) = eventually { callSnapshot().takeIf { it.phase == phase } }

    /** A call rings Bob and is answered, then hung up; one is declined, one given up on is Bob's missed call. */
    @Test fun `a call rings the other desk and is listed on both`() {
        TernClient(tmp.path).use { bob ->
            val room = relay.kitchen(bob).first
            assertTrue(DeskCalls.start())
            DeskCalls.place(room, null, video = false)
            val ringing = bob.phase(CallPhase.RINGING)
            assertEquals("Ann" to false, ringing.peerName to ringing.remoteRinging)
            bob.deskCall(CallInput.Accept)
            assertEquals("Bob", Desk.client.phase(CallPhase.ACTIVE).peerName)
            assertEquals(DeskShareOutcome.UnknownSource, Desk.client.deskShareStart("screen:0"))
            DeskCalls.minimize(true)
            assertTrue(Desk.client.callSnapshot().minimized)
            Desk.client.deskCall(CallInput.HangUp)
            bob.phase(CallPhase.IDLE)

            DeskCalls.place(room, null, video = true)
            bob.phase(CallPhase.RINGING)
            bob.deskCall(CallInput.Decline)
            Desk.client.phase(CallPhase.IDLE)
            DeskCalls.place(room, null, video = false)
            bob.phase(CallPhase.RINGING)
            Desk.client.deskCall(CallInput.HangUp)

            val bobs = eventually { bob.calls().takeIf { it.size == 3 } }
            // The answered call's length depends on the machine's speed; CallsTest checks how it is written.
            fun lines(rows: List<CallView>) = rows.map { callOutcomeLine(it).substringBefore(" · ") }
            assertEquals(listOf("Missed voice call", "You declined", "Incoming voice"), lines(bobs))
            assertEquals(listOf("Cancelled", "Declined", "Outgoing voice"), lines(DeskCalls.history()))
            assertEquals(1, CallsSeen.missedCount(bobs))
        }
    }

    /** The connection test logs a pass and a connect to the relay's call server; with the relay gone, an error line. */
    @Test fun `the connection test logs each step, and an error without the relay`() {
        freshDesk()
        RelayStandIn().use { gone ->
            Desk.client.startSync(gone.url)
            Desk.client.callTestConnection()
            assertTrue(Desk.client.callDiagnostics().any { it.startsWith("test: connection engine up: OK") })
        }
        assertTrue(Desk.client.callTestConnection().startsWith("error: no call pass from the relay"))
    }
}
