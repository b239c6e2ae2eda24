/*
 * Runs the desk and a second TernClient in a temp folder against one RelayStandIn shared by the
 * class. It covers knocks, approval, history, messages flowing both ways and agent delegation.
 * kitchen resets the desk and creates the room first. eventually polls because delivery through
 * the relay is asynchronous.
 */
import java.io.File
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.io.TempDir
import uniffi.tern_mobile.InternalException
import uniffi.tern_mobile.SpaceObserver
import uniffi.tern_mobile.TernClient

/** Two desks share a room through the relay stand-in: the desk here ([Desk]) and a second client. */
class TwoDesksTest {
    @TempDir lateinit var tmp: File

    /**
     * One relay process for every test here, stopped after the last.
     */
    companion object {
        private val relay = RelayStandIn()
        @JvmStatic @AfterAll fun stop() = relay.close()
    }

    /** A knock is listed and approved; Bob gets the history, both list both, messages cross both ways. */
    @Test fun `an approved knock brings the room and its messages cross`() {
        TernClient(tmp.path).use { bob ->
            val (room, waiting) = relay.kitchen(bob, letIn = false)
            // Sent before approval, so the history check below shows that earlier messages reach
            // the new member.
            Desk.client.sendMessage(room, "before Bob")
            val asked = bob.spaces().single()
            assertTrue(asked.awaiting && asked.id == waiting && asked.name == "Kitchen")
            val request = eventually { DeskJoins.all().singleOrNull() }
            assertEquals("Bob" to room, request.claimedName to request.spaceId)
            // The security code is three groups of four digits.
            assertTrue(request.securityCode.matches(Regex("\\d{4} \\d{4} \\d{4}")), request.securityCode)
            assertTrue(DeskJoins.approve(request))
            // Approval removes the request from the list.
            assertTrue(DeskJoins.all().isEmpty())
            val general = eventually { runCatching { bob.channels(room).singleOrNull() }.getOrNull() }
            assertEquals("before Bob", eventually { bob.channelMessages(room, general.id).singleOrNull() }.body)
            assertFalse(bob.spaces().single().awaiting)
            eventually { bob.members(room).takeIf { it == listOf("Ann", "Bob") } }
            assertEquals(listOf("Ann", "Bob"), Desk.client.members(room))

            val heard = ConcurrentLinkedQueue<String>()
            // A second client on the desk's own data folder carries the observer, and it is
            // expected to be notified for the room when the other member posts.
            TernClient(Desk.dataDirPath).use { ann ->
                ann.subscribe(object : SpaceObserver { override fun onSpaceChanged(spaceId: String) { heard += spaceId } })
                bob.sendMessageIn(room, general.id, "from Bob")
                assertEquals("from Bob", eventually { Desk.messages(room, general.id).getOrNull(1) }.body)
                eventually { heard.takeIf { room in it } }
            }
            Desk.client.sendMessageIn(room, general.id, "from Ann")
            // The reply must arrive at the other side marked not mine.
            eventually { bob.channelMessages(room, general.id).getOrNull(2)?.takeIf { it.body == "from Ann" && !it.mine } }
        }
    }

    /** Only the member who made a room may delegate to an agent: a room joined from another desk is refused. */
    @Test fun `a joined room's delegate is refused`() {
        TernClient(tmp.path).use { bob ->
            val room = relay.kitchen(bob).first
            // The room's creator may delegate; the joined member may not.
            assertTrue(Desk.client.agentDelegate(room).allowed)
            assertFalse(bob.agentDelegate(room).allowed)
        }
    }

    /** A declined knock leaves no room; a knock needs a room code and a relay this desk reaches. */
    @Test fun `a declined knock leaves no room`() {
        TernClient(tmp.path).use { bob ->
            relay.kitchen(bob, letIn = false)
            // Knocking again with the waiting room's own code fails.
            assertFailsWith<InternalException> { bob.joinSpace("Kitchen", bob.spaces().single().inviteCode) }
            assertTrue(DeskJoins.decline(eventually { DeskJoins.all().singleOrNull() }))
            eventually { bob.spaces().takeIf { it.isEmpty() } }
        }
        // Text that is not an invite is refused with InviteLink.NOT_RIGHT.
        assertEquals(InviteLink.NOT_RIGHT, DeskJoins.join("join my room please").exceptionOrNull()?.message)
        assertFailsWith<InternalException> { Desk.client.joinSpace("", "hello") }
        // After sync is pointed at an unreachable relay, a well-formed code still fails to join,
        // but sending in the existing room works.
        Desk.client.startSync("wss://relay.example")
        assertFailsWith<InternalException> { Desk.client.joinSpace("", "ABCDEFG-HJKLMNP-QRSTUVW-XYZ2345") }
        assertTrue(Desk.client.sendMessage(Desk.rooms().single().id, "alone").mine)
    }
}
