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
}
