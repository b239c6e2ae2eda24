import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import uniffi.tern_mobile.MessageKind
import uniffi.tern_mobile.MessageView

/** Photos one author sends back to back form an album; anything between them ends it. */
class AlbumsTest {
    private fun row(id: String, kind: MessageKind = MessageKind.PHOTO, author: String = "me") = MessageView(
        id, author, "", 0, true, kind, null, null, "", false, emptyList(), 0, false, false, false, false, false,
    )

    /** Three consecutive photos: the first carries the group in order, the others are members. */
    @Test fun `consecutive photos group`() {
        val rows = listOf(row("t", MessageKind.TEXT), row("p1"), row("p2"), row("p3"))
        val roles = buildAlbums(rows)
        assertEquals(listOf("p1", "p2", "p3"), (roles["p1"] as AlbumRole.First).group.map { it.id })
        assertEquals(AlbumRole.Member, roles["p2"])
        assertEquals(AlbumRole.Member, roles["p3"])
        assertEquals(3, roles.size)
    }

    /** A text or another author's photo between photos splits them; a lone photo is no album. */
    @Test fun `interrupted photos do not group`() {
        val rows = listOf(row("p1"), row("t", MessageKind.TEXT), row("p2"), row("q", author = "you"), row("p3"), row("p4"))
        val roles = buildAlbums(rows)
        assertEquals(setOf("p3", "p4"), roles.keys)
        assertTrue(roles["p3"] is AlbumRole.First)
    }
}
