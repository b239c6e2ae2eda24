/*
 * Tests that a client's state lives in its data folder. Each test opens a client on a folder,
 * changes it, closes it through use, then opens a fresh client on the same folder to check what
 * persisted. A second folder shows that state is not shared between folders, and the message test
 * also checks that closing releases the observer handle.
 */
package uniffi.tern_mobile

import java.io.File
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue
import org.junit.jupiter.api.io.TempDir

/** The bindings over the core stand-in: one state per data folder, kept across a reopen. */
class TernClientTest {
    @TempDir lateinit var tmp: File

    /** A client set up in a folder is configured again when reopened from it. */
    @Test fun `setup survives a reopen`() {
        val dir = File(tmp, "desk").path
        TernClient(dir).use {
            assertFalse(it.isConfigured())
            // A name of only spaces is refused with InternalException before the real setup.
            assertFailsWith<InternalException> { it.setup("  ") }
            it.setup("Ann")
        }
        TernClient.openSealed(dir, null, "", "").use {
            assertTrue(it.isConfigured())
            assertEquals("Ann", it.displayName())
        }
        // A separate folder starts unconfigured, so setup is kept per folder.
        TernClient(File(tmp, "other").path).use { assertFalse(it.isConfigured()) }
    }

    /** Rooms, channels and messages are kept in the folder; the observer hears each change. */
    @Test fun `rooms channels and messages survive a reopen`() {
        val dir = tmp.path
        val heard = mutableListOf<String>()
        // Returning the ids out of use carries them past the close for the reopened client.
        val (room, topic) = TernClient(dir).use { c ->
            c.setup("Ann")
            c.subscribe(object : SpaceObserver { override fun onSpaceChanged(spaceId: String) { heard += spaceId } })
            val room = c.createSpace("Kitchen").spaceId
            val topic = c.createChannel(room, "topic")
            c.renameChannel(room, topic, "plans")
            val first = c.sendMessage(room, "hello")
            c.sendReplyIn(room, topic, "in plans", c.sendMessageIn(room, topic, "root").id)
            // The default channel holds only the message sent without a channel, "hello".
            assertEquals(first.id, c.channelMessages(room, c.channels(room).first().id).single().id)
            c.setVaulted(c.createSpace("Hidden").spaceId, true)
            room to topic
        }
        // Eight changes follow subscribe: two createSpace, createChannel, renameChannel, three
        // sends and setVaulted; setup came before subscribing.
        assertEquals(8, heard.size)
        // Closing the client leaves no observer handle registered.
        assertEquals(0, FfiConverterTypeSpaceObserver.handleMap.size)
        TernClient(dir).use { c ->
            val rooms = c.spaces()
            assertEquals(listOf("Kitchen"), rooms.map { it.name })
            assertEquals(listOf("Hidden"), c.vaultedSpaces().map { it.name })
            // Three messages: "hello", "root" and the reply "in plans".
            assertEquals(3u, rooms[0].messageCount)
            assertEquals("in plans", rooms[0].preview)
            assertEquals(0u, rooms[0].unread)
            assertEquals(listOf("general" to true, "plans" to false), c.channels(room).map { it.name to it.isDefault })
            val messages = c.channelMessages(room, topic)
            assertEquals(listOf("root", "in plans"), messages.map { it.body })
            // The second message is the reply, quoting the root it answers.
            assertEquals("root", messages[1].quoted?.body)
            assertTrue(messages.all { it.mine && it.author == "Ann" && it.kind == MessageKind.TEXT })
            assertNull(c.newestUnreadChannel(room))
        }
    }
}
