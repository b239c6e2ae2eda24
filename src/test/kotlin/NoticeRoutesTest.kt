import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull

/** Where a click on a notice leads, by [NoticeRoutes]. */
class NoticeRoutesTest {
    private val a = DeskNotices.Route("room-a")
    private val aPlans = DeskNotices.Route("room-a", "plans")
    private val b = DeskNotices.Route("room-b")

    /** One room pending opens its newest route, once. */
    @Test fun `one room opens on a click`() {
        val r = NoticeRoutes()
        r.posted(a, 0); r.posted(aPlans, 1)
        assertEquals(1, r.size())
        assertEquals(aPlans, r.clicked(2))
        assertNull(r.clicked(3))
    }

    /** Two rooms pending open neither, and the click clears both. */
    @Test fun `two rooms open none`() {
        val r = NoticeRoutes()
        r.posted(a, 0); r.posted(b, 1)
        assertNull(r.clicked(2))
        assertEquals(0, r.size())
    }

    /** Focusing the window forgets what was pending. */
    @Test fun `focus clears`() {
        val r = NoticeRoutes()
        r.posted(a, 0)
        r.focused()
        assertNull(r.clicked(1))
    }

    /** A notice lives exactly the TTL; an expired room is dropped before the choice. */
    @Test fun `the TTL expires notices`() {
        val r = NoticeRoutes(100)
        r.posted(a, 0)
        assertEquals(a, r.clicked(100))
        r.posted(a, 0)
        assertNull(r.clicked(101))
        r.posted(a, 0); r.posted(b, 50)
        assertEquals(b, r.clicked(120))
    }
}
