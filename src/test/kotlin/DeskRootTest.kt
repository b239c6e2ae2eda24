import kotlin.test.Test
import kotlin.test.assertFalse
import kotlin.test.assertTrue

/** First run: [DeskRoot] shows the setup pane until the desk is set up, then the shell. */
class DeskRootTest {
    @Test
    fun `a fresh desk shows setup, and after setup the shell`() {
        freshDesk()
        assertFalse(Desk.client.isConfigured())
        val first = RenderedText.of(1400, 900) { DeskRoot() }
        assertTrue("Welcome to Tern" in first && "Your name" in first, "setup not shown: $first")
        Desk.client.setup("Ana")
        assertTrue(Desk.client.isConfigured())
        assertTrue(session() == "Ana")
        val after = RenderedText.of(1400, 900) { DeskRoot() }
        assertTrue("Open a room, or create one." in after && "Search" in after, "shell not shown: $after")
    }
}
