/*
 * These tests run each branch of DeskNotices.decide. The fixtures are a room, a default and a
 * non-default channel, and one message from someone else, and together they make a notice. The
 * decide helper's defaults rebuild that case, so each assertion changes one argument and all the
 * others stay at values that would notify.
 */
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import uniffi.tern_mobile.ChannelView
import uniffi.tern_mobile.MemberRole
import uniffi.tern_mobile.MessageKind
import uniffi.tern_mobile.MessageView
import uniffi.tern_mobile.SpaceView

/** Each branch of [DeskNotices.decide]: when a message notifies, and how the notice reads. */
class DeskNoticesTest {
    /**
     * This is the reference time. The message is sent at it, and the other times are set just
     * before or after it.
     */
    private val t = 1_000_000L
    private val room = SpaceView(
        "s1", "Smoke", 3u, "", t, false, "", 2u, null, null, 1u, false, 0L, false, 2u,
        MemberRole.MEMBER, false, false, false, false, 0L, false, false,
    )
    private val general = ChannelView("c1", "general", 3u, "Ana: hi", t, 1u, true)
    /**
     * Because plans is not the default channel, the title gains " · #plans" and the route carries
     * "c2". For general, the title is the room name alone and the route holds only the room.
     */
    private val plans = general.copy(id = "c2", name = "plans", isDefault = false)
    private val ana = MessageView(
        "m1", "Ana", "hi", t, false, MessageKind.TEXT, null, null, "", false, emptyList(), 0L,
        false, false, false, false, false,
    )

    /**
     * The default before is t - 1, so the message sent at t counts as newer than the last-seen
     * time.
     */
    private fun decide(
        r: SpaceView? = room, before: Long? = t - 1, ch: ChannelView? = general, m: MessageView? = ana,
        focused: Boolean = false, hide: Boolean = false,
    ) = DeskNotices.decide(r, before, ch, m, focused, hide)

    @Test
    fun `a newer message from someone else notifies, named by room and channel`() {
        assertEquals(DeskNotices.Notice("Smoke", "Ana: hi", DeskNotices.Route("s1")), decide())
        assertEquals(DeskNotices.Notice("Smoke · #plans", "Ana: hi", DeskNotices.Route("s1", "c2")), decide(ch = plans))
    }

    @Test
    fun `nothing notifies without something new and someone else's`() {
        assertNull(decide(r = null))
        assertNull(decide(before = null))
        // When before equals sentAt, nothing notifies, so the message must be strictly newer.
        assertNull(decide(before = t))
        assertNull(decide(ch = null))
        assertNull(decide(m = null))
        assertNull(decide(m = ana.copy(mine = true)))
        assertNull(decide(m = ana.copy(deleted = true)))
        assertNull(decide(m = ana.copy(systemNotice = true)))
        // A message sent at t - 5 is older than the default before of t - 1.
        assertNull(decide(m = ana.copy(sentAt = t - 5)))
    }

    @Test
    fun `muted, hidden, waiting rooms and a window in front stay silent`() {
        assertNull(decide(r = room.copy(muted = true)))
        assertNull(decide(r = room.copy(vaulted = true)))
        assertNull(decide(r = room.copy(awaiting = true)))
        assertNull(decide(focused = true))
    }

    @Test
    fun `the body falls back to author and kind, is capped, and hidden text says only Tern`() {
        // The sentAt is moved to t + 1, so the message stays newer. Its empty body makes the
        // notice fall back to the author and the kind's label.
        val photo = ana.copy(body = "", kind = MessageKind.PHOTO, sentAt = t + 1)
        assertEquals("Ana: Photo", decide(m = photo)?.body)
        assertEquals("Ana: View-once photo", decide(m = photo.copy(viewOnce = true))?.body)
        // A 200-character channel preview comes out as a 140-character body.
        assertEquals(140, decide(ch = general.copy(preview = "x".repeat(200)))?.body?.length)
        // With hide set, the title and body are fixed text, but the route still points at the room
        // and channel.
        assertEquals(DeskNotices.Notice("Tern", "New message", DeskNotices.Route("s1", "c2")), decide(ch = plans, hide = true))
    }
}
