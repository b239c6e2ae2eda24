import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Files
import javax.imageio.ImageIO
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.TestInstance
import uniffi.tern_mobile.MessageKind

/** The media jobs (room photo, photos, files, voice notes, stickers, Space Home) through the desk's own code. */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class MediaJobsTest {
    private val tmp = Files.createTempDirectory("media-test").toFile()

    @BeforeAll fun start() {
        freshDesk()
        Desk.client.setup("tester")
    }

    /** A new room and its default channel. */
    private fun room(name: String): Pair<String, String> =
        Desk.client.createSpace(name).spaceId.let { it to Desk.channels(it).first().id }

    private fun picture(name: String, type: Int = BufferedImage.TYPE_INT_RGB, format: String = "jpg") =
        File(tmp, name).also { ImageIO.write(BufferedImage(16, 12, type), format, it) }

    /** Job 7: a picked picture squared to a JPEG becomes the room photo on the row, then is cleared. */
    @Test fun `a room photo is set and cleared`() {
        val (space, _) = room("Photo")
        Desk.client.setRoomPhoto(space, assertNotNull(squareJpeg(picture("room.png", format = "png"))))
        val ref = assertNotNull(Desk.rooms().first { it.id == space }.photoRef)
        assertEquals(12 to 12, ImageIO.read(File(assertNotNull(Desk.client.attachmentPathFor(ref)))).let { it.width to it.height })
        Desk.client.clearRoomPhoto(space)
        assertNull(Desk.rooms().first { it.id == space }.photoRef)
    }

    /** Job 17: three photos attached one after another form one album in send order. */
    @Test fun `photos attached together form an album`() {
        val (space, channel) = room("Album")
        val ids = (1..3).map { Desk.attach(space, channel, picture("p$it.jpg"), "").getOrThrow().id }
        val first = buildAlbums(Desk.messages(space, channel))[ids[0]] as AlbumRole.First
        assertEquals(ids, first.group.map { it.id })
        assertTrue(first.group.all { it.kind == MessageKind.PHOTO })
    }

    /** Job 17: a picture that cannot be cleaned is refused, not sent as it is. */
    @Test fun `an unreadable picture is refused`() {
        val (space, channel) = room("Broken")
        val broken = File(tmp, "broken.jpg").apply { writeText("not a picture") }
        assertEquals("That picture could not be read.", Desk.attach(space, channel, broken, "").exceptionOrNull()?.message)
        assertTrue(Desk.messages(space, channel).isEmpty())
    }

    /** Job 18: a file keeps its name, size and type, and opens through a copy under its own name. */
    @Test fun `a file opens through a named copy`() {
        val (space, channel) = room("Files")
        val src = File(tmp, "Lease (final).pdf").apply { writeText("%PDF-1.7\n%%EOF\n") }
        val row = Desk.attach(space, channel, src, "").getOrThrow()
        assertEquals(MessageKind.FILE, row.kind)
        assertEquals(Triple("Lease (final).pdf", src.length(), "application/pdf"), row.file!!.let { Triple(it.name, it.size, it.mime) })
        val copy = assertNotNull(namedCopy(row))
        assertEquals("Lease (final).pdf" to src.readText(), copy.name to copy.readText())
        assertEquals(1, DeskFileCopies.remove(DeskFileCopies.root(), listOf(row.id)))
    }

    /** Job 19: a WAV goes out as a voice note with its duration and decodes for the player. */
    @Test fun `a voice note keeps its duration`() {
        val (space, channel) = room("Voice")
        val note = sendVoiceNote(space, channel, Wav.encode(ByteArray(32_000), 16_000), 1000).getOrThrow()
        val back = Desk.messages(space, channel).first { it.id == note.id }
        assertEquals(MessageKind.VOICE to 1000L, back.kind to back.durationMs)
        assertEquals(16_000, VoicePlayer.decode(File(back.attachmentPath)).samples.size)
    }

    /** Job 20: a transparent PNG kept in the store goes out as a sticker with its alpha, and leaves the store. */
    @Test fun `a sticker keeps its transparency`() {
        val (space, channel) = room("Stickers")
        val img = BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB).apply { setRGB(8, 8, Color.ORANGE.rgb) }
        val kept = assertNotNull(StickerStore.save(File(tmp, "s.png").also { ImageIO.write(img, "png", it) }))
        val sticker = sendSticker(space, channel, kept).getOrThrow()
        val back = Desk.messages(space, channel).first { it.id == sticker.id }
        assertTrue(back.isSticker)
        val sent = ImageIO.read(File(back.attachmentPath))
        assertEquals(0, sent.getRGB(0, 0) ushr 24)
        assertEquals(Color.ORANGE.rgb, sent.getRGB(8, 8))
        StickerStore.remove(kept)
        assertTrue(kept !in StickerStore.all())
    }

    /** Job 21: Space Home counts photos but not stickers, has a tile per channel and the newest poll with its vote; a photo status is listed. */
    @Test fun `space home, media and statuses`() {
        val (space, channel) = room("Home")
        val other = Desk.client.createChannel(space, "trips")
        Desk.attach(space, channel, picture("h.jpg"), "").getOrThrow()
        sendSticker(space, other, picture("h.png", BufferedImage.TYPE_INT_ARGB, "png")).getOrThrow()
        Desk.client.sendMessageIn(space, channel, PollKit.pollBody("Lunch?", listOf("Pizza", "Salad")))
        val poll = Desk.client.sendMessageIn(space, other, PollKit.pollBody("Where?", listOf("Coast", "Hills")))
        PollKit.choose(space, other, poll, PollKit.voteKey(1), 'v').getOrThrow()
        Desk.client.sendMessageIn(space, channel, "not a poll")
        val home = assertNotNull(Desk.home(space))
        assertEquals(1u, home.photoCount)
        assertEquals(1, DeskMore.media(space).size)
        assertEquals(listOf(channel, other), home.channels.map { it.id })
        assertEquals(listOf("Where?", other, 1u, "Hills"), home.latestPoll!!.let { listOf(it.question, it.channelId, it.totalVotes, it.leader) })
        DeskMore.photoStatus(space, picture("status.jpg"), "hi").getOrThrow()
        assertTrue(Desk.statuses(space).single().let { !it.isText && it.text == "hi" && File(it.attachmentPath).exists() })
    }
}
