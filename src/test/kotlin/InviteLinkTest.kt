import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue

/** Invite links built by the desk and read back through the core's parser. */
class InviteLinkTest {
    private val code = "ABCDEFG-HJKLMNP-QRSTUVW-XYZ2345"

    /** A link carrying a room name reads back to its code and its name. */
    @Test fun `a shared link reads back to its code and name`() {
        val shared = InviteLink.url(code, "Kitchen table")
        assertTrue(shared.startsWith("https://chat.example/join#"), shared)
        val view = InviteLink.link(shared)
        assertEquals(code, view?.code)
        assertEquals("Kitchen table", view?.roomName)
        assertEquals(code, InviteLink.code(shared))
        assertEquals(code, InviteLink.code("tern://join#$code"))
        assertEquals(code, InviteLink.code("www.chat.example/join#$code"))
    }

    /** Another host, a damaged code or a near-miss path reads as nothing; a bare code is no link. */
    @Test fun `foreign and damaged links are refused`() {
        assertNull(InviteLink.code("https://evil.example/join#$code"))
        assertNull(InviteLink.link("https://evil.example/join#$code"))
        assertNull(InviteLink.code("https://chat.example/join#abc&n=Kitchen"))
        assertNull(InviteLink.code("https://chat.example/joim#$code"))
        assertNull(InviteLink.link(code))
    }

    /** A pasted bare or spaced code reads as the code; words, blanks and other schemes do not. */
    @Test fun `pasted codes read and other text is refused`() {
        assertEquals(code, InviteLink.code("  $code "))
        assertEquals(code.replace("-", ""), InviteLink.code(code.replace('-', ' ')))
        assertEquals(code, InviteLink.code("chat.example/join#$code"))
        listOf("", "   ", "join my room please", "TERNROOM1:$code:Kitchen", "ABCDEFG HJKLMNP").forEach { assertNull(InviteLink.code(it), it) }
    }
}
