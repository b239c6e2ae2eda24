/*
 * These tests check what Desk reads back after the client sets up a room. A new space starts with
 * exactly one default channel, and a created channel is listed after it. Messages read oldest
 * first, with the newest last. A reply carries the id of the message it quotes.
 */
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

/** A room's channels and messages as [Desk] reads them. */
class DeskRoomsTest {
    @Test
    fun `a room has a default channel first, takes a second, and keeps messages newest last`() {
        // Each run starts Desk in a new temporary folder, so the room list holds only what this
        // test creates.
        freshDesk()
        Desk.client.setup("Ana")
        val space = Desk.client.createSpace("Plans").spaceId
        assertTrue(Desk.rooms().any { it.id == space && it.name == "Plans" })
        val general = Desk.channels(space).single()
        assertTrue(general.isDefault)
        val second = Desk.client.createChannel(space, "trips")
        // The default channel comes first, then the channel created here.
        assertEquals(listOf(general.id, second), Desk.channels(space).map { it.id })
        Desk.client.sendMessageIn(space, second, "first")
        val reply = Desk.client.sendMessageIn(space, second, "second")
        val read = Desk.messages(space, second)
        assertEquals(listOf("first", "second"), read.map { it.body })
        assertTrue(read.all { it.mine && it.author == "Ana" })
        assertEquals(reply.id, Desk.client.sendReplyIn(space, second, "third", reply.id).quoted?.messageId)
        // Messages stay in their own channel, so general has none.
        assertTrue(Desk.messages(space, general.id).isEmpty())
    }
}
