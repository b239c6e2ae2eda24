import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import javax.imageio.ImageIO
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNotNull
import kotlin.test.assertTrue
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.Disabled
import org.junit.jupiter.api.TestInstance
import uniffi.tern_mobile.CardKind
import uniffi.tern_mobile.ContactTrust
import uniffi.tern_mobile.MessageKind
import uniffi.tern_mobile.MessageView
import uniffi.tern_mobile.ModAppealStatus
import uniffi.tern_mobile.ModGround
import uniffi.tern_mobile.ModOutcome
import uniffi.tern_mobile.TernClient

/** The message, media, identity and moderation jobs, run through Desk against the core. */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class FeatureJobsTest {
    private lateinit var space: String
    private lateinit var channel: String

    @BeforeAll fun start() {
        Desk.start(Files.createTempDirectory("features-test").toString())
        Desk.client.setup("tester")
        space = Desk.client.createSpace("Features").spaceId
        channel = Desk.channels(space).first().id
    }

    private fun row(id: String): MessageView = Desk.messages(space, channel).first { it.id == id }

    private fun png(img: BufferedImage) = File.createTempFile("features", ".png").also { ImageIO.write(img, "png", it) }

    /** Job 12: a message is sent, and a reply quotes it. */
    @Test fun `text is sent and replied to`() {
        val sent = DeskBridge.App.sendMessage(space, channel, "hello", emptyList(), null).getOrThrow()
        val reply = DeskBridge.App.sendMessage(space, channel, "back", emptyList(), sent.id).getOrThrow()
        assertEquals(sent.id, row(reply.id).quoted?.messageId)
        assertEquals("hello", row(sent.id).body)
    }

    /** Job 13: five thread replies collapse under their root, which stays shown. */
    @Disabled("waits for the core stand-in: send_thread_reply, thread_marks")
    @Test fun `a thread of five collapses`() {
        val root = Desk.client.sendMessageIn(space, channel, "root")
        repeat(5) { Desk.client.sendThreadReply(space, channel, root.id, "reply $it", null) }
        val thread = Desk.messages(space, channel)
        val marks = DeskMore.marks(space, channel, thread.map { it.id })
        assertEquals(5, ThreadCollapse.collapsible(thread, marks).size)
        assertTrue(ThreadCollapse.shown(thread, marks, true).any { it.id == root.id })
    }

    /** Job 14: a reaction from the table lands on the message and among my recent emoji. */
    @Disabled("waits for the core stand-in: toggle_reaction_in, record_emoji_use, recent_emoji")
    @Test fun `a reaction is recorded`() {
        val m = Desk.client.sendMessageIn(space, channel, "react to me")
        val party = EmojiCatalogDesk.search("party popper").first().emoji
        Desk.react(space, channel, m.id, party).getOrThrow()
        assertTrue(row(m.id).reactions.any { it.emoji == party && it.mine })
        assertTrue(DeskMore.recentEmoji().any { it.emoji == party })
    }

    /** Job 16: a changed vote leaves one choice, an RSVP is mine, Space Home shows the poll. */
    @Disabled("waits for the core stand-in: toggle_reaction_in, space_home (latest poll)")
    @Test fun `polls and events take one choice each`() {
        val poll = DeskBridge.App.sendMessage(space, channel, PollKit.pollBody("Lunch?", listOf("Pizza", "Salad")), emptyList(), null).getOrThrow()
        PollKit.choose(space, channel, row(poll.id), PollKit.voteKey(1), 'v').getOrThrow()
        PollKit.choose(space, channel, row(poll.id), PollKit.voteKey(0), 'v').getOrThrow()
        PollKit.choose(space, channel, row(poll.id), PollKit.voteKey(0), 'v').getOrThrow()
        assertEquals(PollKit.Tally(listOf(1, 0), 1, 0), PollKit.tally(row(poll.id), 2, 'v'))
        val event = Desk.client.sendMessageIn(space, channel, PollKit.eventBody("Picnic", java.util.Date()))
        PollKit.choose(space, channel, row(event.id), PollKit.rsvpKey(2), 'r').getOrThrow()
        PollKit.choose(space, channel, row(event.id), PollKit.rsvpKey(0), 'r').getOrThrow()
        assertEquals(PollKit.Tally(listOf(1, 0, 0), 1, 0), PollKit.tally(row(event.id), 3, 'r'))
        assertEquals("Lunch?", Desk.home(space)?.latestPoll?.question)
    }

    /** Job 17: three photos sent back to back form one album in send order. */
    @Disabled("waits for the core stand-in: send_attachment_in")
    @Test fun `photos in a row form an album`() {
        val jpeg = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()
        val ids = List(3) { Desk.client.sendAttachmentIn(space, channel, "image/jpeg", jpeg, 0L).id }
        val first = buildAlbums(Desk.messages(space, channel))[ids[0]] as AlbumRole.First
        assertEquals(ids, first.group.map { it.id })
    }

    /** Job 18: a sent file opens through a copy under its own name, removed afterwards. */
    @Disabled("waits for the core stand-in: send_media_captioned, file view, attachment path")
    @Test fun `a file opens through a named copy`() {
        val src = File(Files.createTempDirectory("features-file").toFile(), "Lease (final).pdf").apply { writeText("%PDF-1.7\n") }
        val sent = Desk.attach(space, channel, src, "", cleanPhoto = false).getOrThrow()
        val copy = assertNotNull(namedCopy(row(sent.id)))
        assertEquals("Lease (final).pdf", copy.name)
        assertEquals("%PDF-1.7\n", copy.readText())
        assertEquals(1, DeskFileCopies.remove(DeskFileCopies.root(), listOf(sent.id)))
        assertFalse(copy.exists())
    }

    /** Job 19: a WAV goes out as a voice note with its length and plays back at its rate. */
    @Disabled("waits for the core stand-in: send_attachment_in (audio/wav as VOICE with its duration)")
    @Test fun `a voice note is sent and decodes`() {
        val note = sendVoiceNote(space, channel, Wav.encode(ByteArray(32_000), 16_000), 1000).getOrThrow()
        val back = row(note.id)
        assertEquals(MessageKind.VOICE to 1000L, back.kind to back.durationMs)
        assertEquals(16_000, VoicePlayer.decode(File(back.attachmentPath)).samples.size)
    }

    /** Job 20: a transparent PNG goes out as a sticker that keeps its alpha. */
    @Disabled("waits for the core stand-in: send_attachment_in (image/png; sticker=true as a sticker)")
    @Test fun `a sticker keeps its transparency`() {
        val img = BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB).apply { setRGB(8, 8, Color.ORANGE.rgb) }
        val back = row(sendSticker(space, channel, png(img)).getOrThrow().id)
        assertTrue(back.isSticker)
        assertTrue(ImageIO.read(File(back.attachmentPath)).colorModel.hasAlpha())
    }

    /** Job 21: photos fill the media grid, a photo status is listed, Space Home has a tile per channel. */
    @Disabled("waits for the core stand-in: send_attachment_in, post_media_status, active_statuses, space_home")
    @Test fun `space home, media and statuses`() {
        Desk.client.sendAttachmentIn(space, channel, "image/png", png(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)).readBytes(), 0L)
        assertTrue(DeskMore.media(space).isNotEmpty())
        DeskMore.photoStatus(space, png(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)), "hi").getOrThrow()
        assertTrue(Desk.statuses(space).any { !it.isText && it.attachmentPath.isNotEmpty() })
        assertEquals(Desk.channels(space).size, Desk.home(space)!!.channels.size)
    }

    /** Job 9: my card previews as an identity; a contact is added, renamed and forgotten; this device is ME. */
    @Disabled("waits for the core stand-in: my_identity_card, preview_card, contacts, room_identities")
    @Test fun `identity and contacts`() {
        val me = assertNotNull(DeskMore.myCard())
        assertEquals(CardKind.IDENTITY, DeskMore.preview(me.card).getOrThrow().kind)
        val friend = TernClient(Files.createTempDirectory("features-friend").toString()).apply { setup("friend") }
        val added = DeskMore.addContact(friend.myIdentityCard().card, "Friend", null).getOrThrow()
        DeskMore.renameContact(added.fingerprint, "Best").getOrThrow()
        assertTrue(DeskMore.contacts().any { it.fingerprint == added.fingerprint && it.petname == "Best" })
        DeskMore.forgetContact(added.fingerprint).getOrThrow()
        assertTrue(DeskMore.contacts().none { it.fingerprint == added.fingerprint })
        assertTrue(DeskMore.devices(space).any { it.trust == ContactTrust.ME })
    }

    /** Job 30: the message keys' state reads, and starting fresh needs the confirmation word. */
    @Disabled("waits for the core stand-in: at_rest_status, at_rest_start_fresh")
    @Test fun `message keys`() {
        assertNotNull(DeskMessageKeys.current())
        assertNotNull(DeskMessageKeys.startFresh("not the word"))
    }

    /** Job 24: a report is dismissed, reversed, appealed and answered; log and export keep no text. */
    @Disabled("waits for the core stand-in: report_message, act_on_report, moderation_cases and the rest of moderation")
    @Test fun `reports and decisions`() {
        val target = Desk.client.sendMessageIn(space, channel, "something to report")
        val case = DeskMore.reportCase(space, channel, target.id, "spam").getOrThrow()
        DeskMore.decide(space, case.reportId, ModOutcome.DISMISS, ModGround.TERMS, "house-rules", "fine").getOrThrow()
        DeskMore.reverse(space, case.reportId, "again").getOrThrow()
        assertEquals("restored", statusLabel(DeskMore.cases(space).first { it.reportId == case.reportId }.status))
        val second = DeskMore.reportCase(space, channel, target.id, "spam").getOrThrow()
        DeskMore.decide(space, second.reportId, ModOutcome.DISMISS, ModGround.TERMS, "house-rules", "fine").getOrThrow()
        DeskMore.appeal(space, second.reportId, "look again").getOrThrow()
        DeskMore.answerAppeal(space, second.reportId, false, "stands").getOrThrow()
        assertEquals(ModAppealStatus.UPHELD, DeskMore.cases(space).first { it.reportId == second.reportId }.appealStatus)
        assertTrue(DeskMore.log(space).isNotEmpty())
        assertFalse("something to report" in DeskMore.export(space).getOrThrow())
        DeskMore.triage(space, case.reportId).onSuccess { assertFalse(it.usedModel) }
    }
}
