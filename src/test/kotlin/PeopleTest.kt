import java.nio.file.Files
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue
import uniffi.tern_mobile.CardKind
import uniffi.tern_mobile.TernClient

/** My code and contacts, Room info's devices, and the presence beat, through the desk's own code. */
class PeopleTest {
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
        assertEquals(listOf("Bo from work" to "Bo"), DeskMore.contacts().map { it.petname to it.claimedName })
        DeskMore.forgetContact(added.fingerprint).getOrThrow()
        assertTrue(DeskMore.contacts().isEmpty())
    }

    @Test
    fun `a damaged card, my own card and other text are refused with a sentence`() {
        freshDesk()
        Desk.client.setup("Ana")
        val card = friendCard()
        val damaged = card.dropLast(1) + "x"
        assertEquals("That card is damaged. Copy it again from its owner.", DeskMore.preview(damaged).exceptionOrNull()?.sentence())
        assertTrue(DeskMore.addContact(damaged, "Bo", null).isFailure)
        assertEquals("That is your own card.", DeskMore.addContact(DeskMore.myCard()!!.card, "Me", null).exceptionOrNull()?.sentence())
        assertEquals("That is not a Tern identity card.", DeskMore.preview("hello").exceptionOrNull()?.sentence())
        assertTrue(DeskMore.contacts().isEmpty())
        assertNull(InviteLink.code(card))
    }

    @Test
    fun `Room info lists the room's devices with this one marked ME`() {
        freshDesk()
        Desk.client.setup("Ana")
        val space = Desk.client.createSpace("Plans").spaceId
        val drawn = RenderedText.of(400, 900) { RoomInfoContent(Desk.rooms().first { it.id == space }) }
        assertTrue("Ana · ME" in drawn && DeskMore.myCard()!!.fingerprint in drawn, "drew $drawn")
    }

    @Test
    fun `the presence beat is held while presence is switched off or the window is away`() {
        freshDesk()
        Desk.client.setup("Ana")
        Desk.client.createSpace("Plans")
        try {
            DeskPrefs.sharePresence = false
            assertEquals(0, DeskPresence.beat())
            DeskPrefs.sharePresence = true
            DeskPresence.minimized = true
            assertEquals(0, DeskPresence.beat())
            DeskPresence.minimized = false
            DeskPresence.hidden = true
            assertEquals(0, DeskPresence.beat())
        } finally {
            DeskPresence.minimized = false
            DeskPresence.hidden = false
            DeskPrefs.sharePresence = true
        }
    }
}
