/*
 * Exercises identity cards, contacts, Room info, presence and notices through the desk's own
 * objects. A second TernClient in a temp folder syncs through one RelayStandIn shared by the
 * class. RelayStandIn.kitchen resets the desk and builds the shared room, so each two-party test
 * calls it first. DeskPrefs, DeskPresence and Notify are global, so tests that change them restore
 * the old values in finally blocks.
 */
import java.io.File
import java.nio.file.Files
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.io.TempDir
import uniffi.tern_mobile.CardKind
import uniffi.tern_mobile.ContactTrust
import uniffi.tern_mobile.TernClient

/** My code and contacts, Room info's devices, the presence beat and notices, through the desk's own code; two desks share a room through the relay stand-in. */
class PeopleTest {
    @TempDir lateinit var tmp: File

    /**
     * One relay process serves every test here and is stopped after the last one.
     */
    companion object {
        private val relay = RelayStandIn()
        @JvmStatic @AfterAll fun stop() = relay.close()
    }

    /**
     * Sets up an unrelated client in its own temp folder and returns its identity card text.
     */
    private fun friendCard(): String =
        TernClient(Files.createTempDirectory("tern-friend").toString()).apply { setup("Bo") }.myIdentityCard().card

    @Test
    fun `a card from another folder previews as an identity and is added, renamed and forgotten`() {
        freshDesk()
        Desk.client.setup("Ana")
        val card = friendCard()
        val seen = DeskMore.preview(card).getOrThrow()
        assertEquals(CardKind.IDENTITY to "Bo", seen.kind to seen.name)
        assertNotEquals(DeskMore.myCard()?.fingerprint, seen.fingerprint)
        val added = DeskMore.addContact(card, "Bobby", null).getOrThrow()
        assertEquals(seen.fingerprint, added.fingerprint)
        DeskMore.renameContact(added.fingerprint, "Bo from work").getOrThrow()
        // The petname replaces the chosen name, while the name the card claims is kept.
        assertEquals(listOf("Bo from work" to "Bo"), DeskMore.contacts().map { it.petname to it.claimedName })
        DeskMore.forgetContact(added.fingerprint).getOrThrow()
        assertTrue(DeskMore.contacts().isEmpty())
    }

    @Test
    fun `a damaged card, my own card and other text are refused with a sentence`() {
        freshDesk()
        Desk.client.setup("Ana")
        val card = friendCard()
        // Swapping the card's last character for x is expected to fail its check.
        val damaged = card.dropLast(1) + "x"
        assertEquals("That card is damaged. Copy it again from its owner.", DeskMore.preview(damaged).exceptionOrNull()?.sentence())
        assertTrue(DeskMore.addContact(damaged, "Bo", null).isFailure)
        // Adding this desk's own card is refused with its own sentence.
        assertEquals("That is your own card.", DeskMore.addContact(DeskMore.myCard()!!.card, "Me", null).exceptionOrNull()?.sentence())
        assertEquals("That is not a Tern identity card.", DeskMore.preview("hello").exceptionOrNull()?.sentence())
        assertTrue(DeskMore.contacts().isEmpty())
        assertNull(InviteLink.code(card))
    }

    @Test
    fun `Room info lists both members and their devices, this one marked ME`() {
        TernClient(tmp.path).use { bob ->
            val room = relay.kitchen(bob).first
            // Waits until the approved member shows in the room's count before drawing.
            eventually { Desk.rooms().single().takeIf { it.memberCount == 2u } }
            val drawn = RenderedText.of(400, 900) { RoomInfoContent(Desk.rooms().single()) }
            val bobCode = bob.myIdentityCard().fingerprint
            // The ME mark goes on this desk's own name only, and the other member's fingerprint is
            // drawn.
            assertTrue(listOf("Ann", "Bob", "Ann · ME", bobCode).all { it in drawn } && "Bob · ME" !in drawn, "drew $drawn")
            // Devices are expected in order: this desk's first, then the other member's as
            // UNKNOWN.
            assertEquals(listOf(ContactTrust.ME, ContactTrust.UNKNOWN), DeskMore.devices(room).map { it.trust })
        }
    }

    @Test
    fun `the presence beat is held while presence is switched off or the window is away`() {
        TernClient(tmp.path).use { bob ->
            val room = relay.kitchen(bob).first
            try {
                DeskPrefs.sharePresence = false
                // beat returns 0 when it holds the beat and 1 when it sends one. Sharing off,
                // minimized and hidden each hold it on their own.
                assertEquals(0, DeskPresence.beat())
                DeskPrefs.sharePresence = true
                DeskPresence.minimized = true
                assertEquals(0, DeskPresence.beat())
                DeskPresence.minimized = false
                DeskPresence.hidden = true
                assertEquals(0, DeskPresence.beat())
                DeskPresence.hidden = false
                assertEquals(1, DeskPresence.beat())
                // The other client sees the room online only after the sent beat reaches it
                // through the relay.
                eventually { bob.spaces().single { it.id == room }.online.takeIf { it } }
            } finally {
                // Restored whatever the outcome, since these flags outlive the test.
                DeskPresence.minimized = false
                DeskPresence.hidden = false
                DeskPrefs.sharePresence = true
            }
        }
    }

    @Test
    fun `a knock from a saved contact is named as one`() {
        TernClient(tmp.path).use { bob ->
            relay.kitchen(bob, letIn = false)
            // The card is saved after the knock was sent, and the knock is still expected to be
            // named by its petname.
            DeskMore.addContact(bob.myIdentityCard().card, "Bob next door", null).getOrThrow()
            val knocks = listOf(eventually { DeskJoins.all().singleOrNull() })
            val drawn = RenderedText.of(400, 300) { JoinRequestCards(knocks, DeskUi(), {}) }
            assertTrue("Bob next door (saved contact) wants to join Kitchen" in drawn, "drew $drawn")
        }
    }

    @Test
    fun `Bob's knock and message raise notices on Ann's desk through DeskSync, once each, hidden text generic`() {
        val shown = LinkedBlockingQueue<Pair<String, String>>()
        val (sink, focused) = Notify.sink to Notify.windowFocused
        // Notices are captured in a queue instead of being shown.
        Notify.sink = { t, b -> shown += t to b }
        Notify.windowFocused = { false }
        DeskSync.onSpaceChanged = Notify::spaceChanged
        try {
            TernClient(tmp.path).use { bob ->
                val room = relay.kitchen(bob, letIn = false) { DeskSync.attach(relay.url) }.first
                Notify.prime(Desk.rooms())
                // The knock notice puts the claimed name in quotes and uses the fixed knock body.
                assertEquals("Someone calling themselves “Bob” wants to join Kitchen" to DeskNotices.KNOCK_BODY, shown.poll(15, TimeUnit.SECONDS))
                assertTrue(DeskJoins.approve(DeskJoins.all().single()))
                eventually { runCatching { bob.channels(room).singleOrNull() }.getOrNull() }
                bob.sendMessage(room, "see you at 6")
                assertEquals("Kitchen" to "see you at 6", shown.poll(15, TimeUnit.SECONDS))
                // With message text hidden, the notice uses the fixed locked title and body.
                DeskPrefs.hideMessageText = true
                bob.sendMessage(room, "bring the cake")
                assertEquals(DeskNotices.LOCKED_TITLE to DeskNotices.LOCKED_BODY, shown.poll(15, TimeUnit.SECONDS))
                // No extra notice arrives in the next second, which shows each event is notified
                // once.
                assertNull(shown.poll(1, TimeUnit.SECONDS))
            }
        } finally {
            // Closed, so that DeskSync's observer is freed with it.
            Desk.client.close()
            Notify.sink = sink
            Notify.windowFocused = focused
            DeskPrefs.hideMessageText = false
        }
    }
}
