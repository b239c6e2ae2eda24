import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

/** The picker's table: Emoji 16.0, fully qualified, no skin tones. */
class EmojiCatalogDeskTest {
    /** 1906 distinct entries, without skin-tone variants. */
    @Test fun `the table is whole`() {
        assertEquals(1906, EmojiCatalogDesk.all.size)
        assertEquals(1906, EmojiCatalogDesk.all.map { it.emoji }.toSet().size)
        assertTrue(EmojiCatalogDesk.all.none { e -> e.emoji.codePoints().anyMatch { it in 0x1F3FB..0x1F3FF } })
    }

    /** Search reads names, ignoring case. */
    @Test fun `search finds by name`() {
        assertTrue(EmojiCatalogDesk.search("thumbs").any { it.emoji == "👍" })
        assertTrue(EmojiCatalogDesk.search("Party").any { it.emoji == "🎉" })
        assertTrue(EmojiCatalogDesk.search("no such emoji name").isEmpty())
    }
}
