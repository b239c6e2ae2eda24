/*
 * Sets up a fresh desk with one user and space, renders the chat-list menu and room info as text,
 * and checks that no agent label appears.
 */
import androidx.compose.material3.MaterialTheme
import kotlin.test.Test
import kotlin.test.assertTrue

/** Job 31: no agent surface is drawn. */
class AgentSurfacesTest {
    @Test
    fun `nothing agent-related is drawn`() {
        freshDesk()
        Desk.client.setup("Ana")
        Desk.client.createSpace("Plans")
        val drawn = RenderedText.of(1400, 900) {
            ChatListActionsMenu("Ana", {}, {}, {}, {}, {}, {}, {}, {})
            MaterialTheme { RoomInfoContent(Desk.rooms().single()) }
        }
        // Real content must be drawn first, or the absence check below could pass on an empty
        // render.
        assertTrue("Room info" in drawn && "Search" in drawn)
        assertTrue(DeskSurfaces.agentLabels.none { it in drawn }, "$drawn")
    }
}
