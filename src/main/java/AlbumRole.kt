import uniffi.tern_mobile.MessageView

/** How a bubble relates to its album-mates. */
internal sealed class AlbumRole {
  /** The album's first member, carrying the whole group. */
  class First(val group: List<MessageView>) : AlbumRole()
  /** A later member of the album. */
  object Member : AlbumRole()
}
