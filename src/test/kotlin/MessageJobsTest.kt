import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.TestInstance
import uniffi.tern_mobile.MessageView

/** The message jobs (12-16, 22) through Desk, DeskMore, PollKit and the Shell, against the core stand-in. */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class MessageJobsTest {
    private lateinit var space: String

    @BeforeAll fun start() {
        freshDesk()
        Desk.client.setup("Ana")
        space = Desk.client.createSpace("Plans").spaceId
    }

    /** A new channel, so each job reads only its own messages. */
    private fun channel(name: String) = Desk.client.createChannel(space, name)

    private fun row(channel: String, id: String): MessageView = Desk.messages(space, channel).first { it.id == id }

    private fun drawnShell(spaceId: String, channel: String? = null) =
        RenderedText.of(1400, 900) { Shell(0, DeskUi().apply { this.spaceId = spaceId; channelId = channel }) {} }

    /** Job 12: my message is edited and reads as edited. */
    @Test fun `a message of mine is edited`() {
        val c = channel("edits")
        val m = Desk.client.sendMessageIn(space, c, "Bring the map")
        Desk.client.editMessageIn(space, c, m.id, "Bring the big map")
        assertEquals("Bring the big map" to true, row(c, m.id).let { it.body to it.edited })
    }

    /** Job 13: five replies are marked under their root; collapsed, the channel shows the root and the bar, not the replies. */
    @Test fun `a thread of five collapses in the channel`() {
        val c = channel("threads")
        val root = Desk.client.sendMessageIn(space, c, "Lunch at noon")
        repeat(5) { Desk.client.sendThreadReply(space, c, root.id, "reply $it", null) }
        val marks = DeskMore.marks(space, c, Desk.messages(space, c).map { it.id })
        assertEquals(5u, marks.first { it.messageId == root.id }.replyCount)
        assertEquals(5, marks.count { it.rootId == root.id })
        DeskPrefs.setCollapsing(space, c, true)
        val collapsed = drawnShell(space, c)
        assertTrue("Lunch at noon" in collapsed && "reply 0" !in collapsed, "collapsed: $collapsed")
        assertTrue(collapsed.any { "5 replies are in 1 thread" in it })
        DeskPrefs.setCollapsing(space, c, false)
        assertTrue("reply 4" in drawnShell(space, c))
    }

    /** Job 14: a reaction found by searching "party" goes on and off the message; it leads my recent emoji. */
    @Test fun `a reaction is picked and recorded`() {
        val c = channel("reactions")
        val m = Desk.client.sendMessageIn(space, c, "react to me")
        val party = EmojiCatalogDesk.search("party").first { it.name == "party popper" }.emoji
        Desk.react(space, c, m.id, party).getOrThrow()
        assertTrue(row(c, m.id).reactions.single { it.emoji == party }.mine)
        Desk.react(space, c, m.id, party).getOrThrow()
        assertTrue(row(c, m.id).reactions.isEmpty())
        assertEquals(party to 2u, DeskMore.recentEmoji().first().let { it.emoji to it.count })
    }

    /** Job 15: a pinned message is listed, and leaves the list when unpinned. */
    @Test fun `a message is pinned and unpinned`() {
        val c = channel("pins")
        val m = Desk.client.sendMessageIn(space, c, "pin me")
        Desk.client.sendMessageIn(space, c, "not me")
        Desk.client.pinMessage(space, c, m.id)
        assertEquals(listOf(m.id), Desk.pinned(space, c).map { it.id })
        Desk.client.unpinMessage(space, c, m.id)
        assertTrue(Desk.pinned(space, c).isEmpty())
    }

    /** Job 16: a changed vote leaves one choice, choosing it again keeps it; a changed RSVP too. */
    @Test fun `polls and events take one choice each`() {
        val c = channel("polls")
        val poll = DeskBridge.App.sendMessage(space, c, PollKit.pollBody("Lunch?", listOf("Pizza", "Salad")), emptyList(), null).getOrThrow()
        for (i in listOf(1, 0, 0)) PollKit.choose(space, c, row(c, poll.id), PollKit.voteKey(i), 'v').getOrThrow()
        assertEquals(PollKit.Tally(listOf(1, 0), 1, 0), PollKit.tally(row(c, poll.id), 2, 'v'))
        val event = Desk.client.sendMessageIn(space, c, PollKit.eventBody("Picnic", java.util.Date()))
        for (i in listOf(2, 0)) PollKit.choose(space, c, row(c, event.id), PollKit.rsvpKey(i), 'r').getOrThrow()
        assertEquals(PollKit.Tally(listOf(1, 0, 0), 1, 0), PollKit.tally(row(c, event.id), 3, 'r'))
    }

    /**
     * Job 22: search needs every word, in any case, and names the room and channel; no hit and no
     * words find nothing. A saved message is listed. A hidden room leaves search, Saved and the
     * chat list, yet the Shell opens it when named; unhidden, it is back.
     */
    @Test fun `search, saved and hidden`() {
        val trips = Desk.client.createSpace("Trips").spaceId
        val c = Desk.channels(trips).first()
        val m = Desk.client.sendMessageIn(trips, c.id, "Train tickets booked")
        val hit = Desk.client.search("TICKETS train", null, 50u).single()
        assertEquals(listOf(trips, "Trips", c.id, "general", m.id), listOf(hit.spaceId, hit.spaceName, hit.channelId, hit.channelName, hit.messageId))
        assertTrue(Desk.client.search("train volcano", null, 50u).isEmpty())
        assertTrue(Desk.client.search("  ", null, 50u).isEmpty())
        Desk.client.setStarred(trips, m.id, true)
        assertEquals(m.id, Desk.client.savedMessages().single().messageId)
        Desk.client.setVaulted(trips, true)
        assertTrue(Desk.client.search("tickets", null, 50u).isEmpty() && Desk.client.savedMessages().isEmpty())
        assertFalse(Desk.rooms().any { it.id == trips })
        assertTrue("Train tickets booked" in drawnShell(trips))
        Desk.client.setVaulted(trips, false)
        assertTrue(Desk.rooms().any { it.id == trips })
    }
}
