import androidx.compose.material3.MaterialTheme
import kotlin.test.Test
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import uniffi.tern_mobile.AgentMode

/** Job 31: no agent surface is drawn; the core answers the smoke's agent checks and refuses agent acts. */
class AgentSurfacesTest {
    @Test
    fun `nothing agent-related is drawn, and the core answers the checks`() {
        freshDesk()
        Desk.client.setup("Ana")
        val space = Desk.client.createSpace("Plans").spaceId
        val drawn = RenderedText.of(1400, 900) {
            ChatListActionsMenu("Ana", {}, {}, {}, {}, {}, {}, {}, {})
            MaterialTheme { RoomInfoContent(Desk.rooms().single()) }
        }
        assertTrue("Room info" in drawn && "Search" in drawn)
        assertTrue(DeskSurfaces.agentLabels.none { it in drawn }, "$drawn")
        assertTrue(Desk.client.ageClaimRecord(space, "18+", "credential:test", 1u).laneOpen)
        assertFalse(Desk.client.ageClaimRecord(space, "13+", "credential:test", 1u).laneOpen)
        assertFalse(Desk.client.mandatePreview(space, "a goal", listOf("mail"), emptyList(), false).transportAvailable)
        assertTrue(Desk.client.agentDelegate(space).allowed)
        assertTrue(runCatching { Desk.client.setAgentMode(space, "mail", AgentMode.SUGGEST) }.isFailure)
    }
}
