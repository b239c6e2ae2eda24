/*
 * DeskRoute.request leaves a pending route, and rendering Shell for a few frames lets it take that
 * route. Each time, the pending route is cleared and ui holds the result. One DeskUi is used for
 * all three requests, so each check compares against the selection the previous step left.
 */
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull

/** [Shell] takes the route a notice click left in [DeskRoute]. */
class DeskRouteTest {
    @Test
    fun `the shell opens the route, refuses a hidden room and falls back to the default channel`() {
        freshDesk()
        Desk.client.setup("Ana")
        val space = Desk.client.createSpace("Plans").spaceId
        val trips = Desk.client.createChannel(space, "trips")
        val ui = DeskUi()

        DeskRoute.request(DeskNotices.Route(space, trips))
        renderFrames { Shell(0, ui) {} }
        assertNull(DeskRoute.pending.value)
        assertEquals(space to trips, ui.spaceId to ui.channelId)

        val hidden = Desk.client.createSpace("Hidden").spaceId
        Desk.client.setVaulted(hidden, true)
        DeskRoute.request(DeskNotices.Route(hidden))
        renderFrames { Shell(0, ui) {} }
        assertNull(DeskRoute.pending.value)
        // The route to the vaulted room is consumed, but the earlier selection stays.
        assertEquals(space to trips, ui.spaceId to ui.channelId)

        DeskRoute.request(DeskNotices.Route(space, "gone-since"))
        renderFrames { Shell(0, ui) {} }
        // An unknown channel id still opens the room, with no channel selected.
        assertEquals(space to null, ui.spaceId to ui.channelId)
    }
}
