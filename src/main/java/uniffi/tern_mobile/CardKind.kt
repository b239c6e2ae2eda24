package uniffi.tern_mobile

/**
 * What a pasted card names: a person or a room.
 */
enum class CardKind {
    IDENTITY,
    ROOM;

    companion object
}
