import kotlin.test.Test
import kotlin.test.assertEquals
import uniffi.tern_mobile.MessageKind
import uniffi.tern_mobile.MessageView
import uniffi.tern_mobile.ThreadMark

/** Replies under a root with five or more replies collapse; roots and short threads stay. */
class ThreadCollapseTest {
    private fun row(id: String) = MessageView(
        id, "me", id, 0, true, MessageKind.TEXT, null, null, "", false, emptyList(), 0, false, false, false, false, false,
    )

    /** A root with 5 replies hides them when collapsed; one with 4 keeps them; the roots stay. */
    @Test fun `replies collapse from five`() {
        val big = listOf(ThreadMark("r1", null, 5u)) + (1..5).map { ThreadMark("a$it", "r1", 0u) }
        val small = listOf(ThreadMark("r2", null, 4u)) + (1..4).map { ThreadMark("b$it", "r2", 0u) }
        val marks = big + small + ThreadMark("x", null, 0u)
        val thread = marks.map { row(it.messageId) }
        val hidden = ThreadCollapse.collapsible(thread, marks)
        assertEquals((1..5).map { "a$it" }, hidden.map { it.id })
        val shown = ThreadCollapse.shown(thread, marks, true)
        assertEquals(listOf("r1", "r2", "b1", "b2", "b3", "b4", "x"), shown.map { it.id })
        assertEquals(thread.size, shown.size + hidden.size)
        assertEquals(thread, ThreadCollapse.shown(thread, marks, false))
    }
}
