/*
 * Drives moderation through DeskMore on a fresh desk: a report on a message becomes a case, and a
 * decision settles it. Reverse, appeal and answerAppeal each act only on a decided case. Every
 * call returns a Result, so refusals are checked with isFailure rather than by catching
 * exceptions. Case state is read back through DeskMore.cases and Desk.myCases. A copy of the data
 * folder, opened by a separate TernClient, shows that cases and the log are kept on disk.
 */
import java.io.File
import java.nio.file.Files
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import uniffi.tern_mobile.ModAppealStatus
import uniffi.tern_mobile.ModGround
import uniffi.tern_mobile.ModOutcome
import uniffi.tern_mobile.ModStatus
import uniffi.tern_mobile.TernClient

/** Job 24: reports and decisions through [DeskMore] and [Desk.myCases], as the smoke states their rules. */
class ModerationTest {
    /**
     * Resets the desk and sets its owner before creating the space. Returns the space id with the
     * id of its only channel; single() fails the test if the new space does not have exactly one
     * channel.
     */
    private fun room(): Pair<String, String> {
        freshDesk()
        Desk.client.setup("Ana")
        val space = Desk.client.createSpace("Plans").spaceId
        return space to Desk.channels(space).single().id
    }

    @Test
    fun `a report is dismissed and reversed, a second appealed from About me and upheld, and the export keeps no text`() {
        val (space, channel) = room()
        val target = Desk.client.sendMessageIn(space, channel, "something to report")
        val first = DeskMore.reportCase(space, channel, target.id, "spam").getOrThrow()
        assertTrue(TernContact.reportUrl(first).startsWith("mailto:abuse@chat.example?subject="))
        DeskMore.decide(space, first.reportId, ModOutcome.DISMISS, ModGround.TERMS, "house-rules", "fine").getOrThrow()
        assertEquals(ModStatus.DISMISSED, DeskMore.cases(space).first { it.reportId == first.reportId }.status)
        // Reversing a dismissal moves the case to RESTORED.
        DeskMore.reverse(space, first.reportId, "again").getOrThrow()
        assertEquals(ModStatus.RESTORED, DeskMore.cases(space).first { it.reportId == first.reportId }.status)
        // The same message can be reported again as a new case.
        val second = DeskMore.reportCase(space, channel, target.id, "spam").getOrThrow()
        DeskMore.decide(space, second.reportId, ModOutcome.DISMISS, ModGround.LAW, "house-rules", "fine").getOrThrow()
        assertTrue(Desk.myCases(space).first { it.reportId == second.reportId }.iCanAppeal)
        DeskMore.appeal(space, second.reportId, "look again").getOrThrow()
        assertEquals(ModAppealStatus.FILED, DeskMore.cases(space).first { it.reportId == second.reportId }.appealStatus)
        // Answering with false upholds the decision, so the status stays DISMISSED and no further
        // appeal is offered.
        DeskMore.answerAppeal(space, second.reportId, false, "stands").getOrThrow()
        val answered = DeskMore.cases(space).first { it.reportId == second.reportId }
        assertEquals(ModAppealStatus.UPHELD to ModStatus.DISMISSED, answered.appealStatus to answered.status)
        assertFalse(answered.iCanAppeal)
        // The export has one JSON object per non-blank line, one for each log entry, and none may
        // contain the message, the appeal note or the decision note.
        val lines = DeskMore.export(space).getOrThrow().lines().filter(String::isNotBlank)
        assertEquals(DeskMore.log(space).size, lines.size)
        assertTrue(lines.all { it.startsWith("{") && it.endsWith("}") && "\"schema\":\"tern.moderation.transparency/v1\"" in it })
        assertTrue(lines.none { "something to report" in it || "look again" in it || "fine" in it })
        // Triage is expected to answer without a model, with a caveat, and to queue the case by
        // its reason.
        val hint = DeskMore.triage(space, first.reportId).getOrThrow()
        assertTrue(!hint.usedModel && hint.caveat.isNotBlank() && hint.queue == "spam")
    }

    @Test
    fun `each step is refused out of turn`() {
        val (space, channel) = room()
        val target = Desk.client.sendMessageIn(space, channel, "hello")
        val case = DeskMore.reportCase(space, channel, target.id, "rude").getOrThrow()
        // Blank reasons and notes are refused. Reverse, appeal and answerAppeal are refused while
        // no decision exists.
        assertTrue(DeskMore.reportCase(space, channel, target.id, " ").isFailure)
        assertTrue(DeskMore.reverse(space, case.reportId, "").isFailure)
        assertTrue(DeskMore.appeal(space, case.reportId, "").isFailure)
        assertTrue(DeskMore.answerAppeal(space, case.reportId, true, "").isFailure)
        assertTrue(DeskMore.decide(space, case.reportId, ModOutcome.DISMISS, ModGround.TERMS, "r", " ").isFailure)
        DeskMore.decide(space, case.reportId, ModOutcome.DISMISS, ModGround.TERMS, "r", "fine").getOrThrow()
        // A decided case takes no second decision.
        assertTrue(DeskMore.decide(space, case.reportId, ModOutcome.REMOVE, ModGround.TERMS, "r", "no").isFailure)
        DeskMore.appeal(space, case.reportId, "please").getOrThrow()
        // A second appeal on the same case is refused.
        assertTrue(DeskMore.appeal(space, case.reportId, "please").isFailure)
    }

    @Test
    fun `a removal hides the message until its appeal is granted, and the cases outlive the folder's reopening`() {
        val (space, channel) = room()
        val target = Desk.client.sendMessageIn(space, channel, "hello")
        val case = DeskMore.reportCase(space, channel, target.id, "rude").getOrThrow()
        // A REMOVE decision marks the message deleted and drops it from search.
        DeskMore.decide(space, case.reportId, ModOutcome.REMOVE, ModGround.TERMS, "r", "rude indeed").getOrThrow()
        assertTrue(Desk.messages(space, channel).single().deleted)
        assertTrue(Desk.client.search("hello", space, 5u).isEmpty())
        DeskMore.appeal(space, case.reportId, "it was a joke").getOrThrow()
        // Copying the data folder and opening it with a separate TernClient shows that the filed
        // appeal and the log were written to disk.
        val copy = Files.createTempDirectory("tern-test").toFile()
        File(Desk.dataDirPath).copyRecursively(copy, overwrite = true)
        val reopened = TernClient(copy.path)
        assertEquals(ModAppealStatus.FILED, reopened.moderationCases(space).single().appealStatus)
        assertEquals(DeskMore.log(space), reopened.moderationLog(space))
        DeskMore.answerAppeal(space, case.reportId, true, "a joke").getOrThrow()
        // Granting the appeal restores the case and undeletes the message.
        assertEquals(ModStatus.RESTORED to ModAppealStatus.GRANTED, DeskMore.cases(space).single().let { it.status to it.appealStatus })
        assertFalse(Desk.messages(space, channel).single().deleted)
    }
}
