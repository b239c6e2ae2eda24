import uniffi.tern_mobile.MessageKind
import uniffi.tern_mobile.MessageView

/**
 * Groups photos one author sent back to back (two or more, nothing between them) into albums,
 * keyed by message id: the first photo carries the group, the others are members.
 */
internal fun buildAlbums(messages: List<MessageView>): Map<String, AlbumRole> {
    val runs = mutableListOf<MutableList<MessageView>>()
    messages.forEachIndexed { i, m ->
        if (m.kind != MessageKind.PHOTO || m.isSticker || m.deleted) return@forEachIndexed
        val prev = messages.getOrNull(i - 1)
        if (prev != null && prev === runs.lastOrNull()?.last() && prev.author == m.author) runs.last().add(m)
        else runs.add(mutableListOf(m))
    }
    return runs.filter { it.size > 1 }
        .flatMap { g -> listOf(g[0].id to AlbumRole.First(g)) + g.drop(1).map { it.id to AlbumRole.Member } }.toMap()
}
