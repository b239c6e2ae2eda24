import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import uniffi.tern_mobile.MessageKind
import uniffi.tern_mobile.MessageView
import uniffi.tern_mobile.ReactionView

/** Polls and events read back from their bodies; votes are counted from reactions. */
class PollKitTest {
    private fun row(body: String, vararg r: ReactionView) = MessageView(
        "p", "me", body, 0, true, MessageKind.TEXT, null, null, "", false, r.toList(), 0, false, false, false, false, false,
    )

    /** Both encoder names give one body, and it reads back as the poll. */
    @Test fun `a poll body reads back`() {
        val body = PollKit.encodePoll("Lunch?", listOf("Pizza", "Salad"))
        assertEquals(body, PollKit.pollBody("Lunch?", listOf("Pizza", "Salad")))
        assertEquals(PollKit.Poll("Lunch?", listOf("Pizza", "Salad")), PollKit.poll(body))
        assertNull(PollKit.event(body))
        assertNull(PollKit.poll("Lunch?\nPizza\nSalad"))
    }

    /** An event keeps its title and time, typed or formatted from a date. */
    @Test fun `an event body reads back`() {
        assertEquals(PollKit.Event("Picnic", "Sat 1 pm"), PollKit.event(PollKit.encodeEvent("Picnic", "Sat 1 pm")))
        val at = java.util.Date(0)
        val whenText = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.SHORT).format(at)
        assertEquals(PollKit.Event("Picnic", whenText), PollKit.event(PollKit.eventBody("Picnic", at)))
        assertNull(PollKit.poll(PollKit.encodeEvent("Picnic", "Sat 1 pm")))
    }

    /** The tally counts each option's reactions and finds mine; other reactions do not count, nor votes among RSVPs. */
    @Test fun `votes are counted from reactions`() {
        val m = row(
            PollKit.encodePoll("Q", listOf("a", "b", "c")),
            ReactionView(PollKit.voteKey(0), 2u, false), ReactionView(PollKit.voteKey(2), 1u, true), ReactionView("🎉", 4u, true),
        )
        assertEquals(PollKit.Tally(listOf(2, 0, 1), 3, 2), PollKit.tally(m, 3, 'v'))
        assertEquals(PollKit.Tally(listOf(0, 0, 0), 0, null), PollKit.tally(m, 3, 'r'))
        val e = row(PollKit.encodeEvent("Picnic", "Sat"), ReactionView(PollKit.rsvpKey(1), 2u, true), ReactionView(PollKit.voteKey(0), 1u, false))
        assertEquals(PollKit.Tally(listOf(0, 2, 0), 2, 1), PollKit.tally(e, 3, 'r'))
    }
}
