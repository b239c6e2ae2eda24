import net.fellbaum.jemoji.EmojiManager
import net.fellbaum.jemoji.Qualification

/** The emoji picker's table: Emoji 16.0, fully qualified, without skin-tone variants (1906 entries). */
object EmojiCatalogDesk {
    /** One emoji and its name ("thumbs up"). */
    data class Entry(val emoji: String, val name: String)

    /** Every entry, grouped as the picker shows them (smileys first). */
    val all: List<Entry> by lazy {
        EmojiManager.getAllEmojis()
            .filter { e ->
                e.qualification == Qualification.FULLY_QUALIFIED && e.version <= 16.0 &&
                    e.emoji.codePoints().noneMatch { it in 0x1F3FB..0x1F3FF }
            }
            .sortedWith(compareBy({ it.group }, { it.subgroup }, { it }))
            .map { Entry(it.emoji, it.description) }
    }

    /** The entries whose name contains [q], ignoring case. */
    fun search(q: String): List<Entry> = all.filter { it.name.contains(q.trim(), ignoreCase = true) }
}
