/*
 * Checks that DeskMessageKeys reports nothing to act on for a fresh desk, and that its detail text
 * contains DeskStoreKey's problem. It then flags an mls.sealed file as stranded keys, and deletes
 * that file only when startFresh receives the exact uppercase phrase.
 */
import java.io.File
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertTrue

/** Job 30: the message keys' state as the desk opened the core, and starting fresh with its word. */
class MessageKeysTest {
    @Test
    fun `the keys report what opening found, and sealed keys no key opens are deleted only with the word`() {
        val dir = freshDesk()
        val plain = assertNotNull(DeskMessageKeys.current())
        assertFalse(plain.attention || plain.canStartFresh || plain.sealed)
        assertTrue(DeskStoreKey.load(dir).problem in plain.detail, plain.detail)
        val sealed = File(dir, "mls.sealed").apply { writeText("keys") }
        val stranded = assertNotNull(DeskMessageKeys.current())
        assertTrue(stranded.attention && stranded.canStartFresh)
        assertTrue("REVIEW" in RenderedText.of(900, 200) { DeskMessageKeysBanner() })
        // A lowercase phrase is refused with a non-null result, and the sealed file is kept.
        assertNotNull(DeskMessageKeys.startFresh("start fresh"))
        assertTrue(sealed.exists())
        assertNull(DeskMessageKeys.startFresh("START FRESH"))
        assertFalse(sealed.exists())
        assertEquals(false, DeskMessageKeys.current()?.attention)
        // With no sealed file left, the same phrase is refused again.
        assertNotNull(DeskMessageKeys.startFresh("START FRESH"))
    }
}
