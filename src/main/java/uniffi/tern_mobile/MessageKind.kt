package uniffi.tern_mobile

/**
 * What a message carries.
 */
enum class MessageKind {
    TEXT,
    PHOTO,
    VIDEO,
    VOICE,
    FILE;

    companion object
}
