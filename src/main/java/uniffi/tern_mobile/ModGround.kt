package uniffi.tern_mobile

/**
 * The ground a moderation decision rests on.
 */
enum class ModGround {
    TERMS,
    LAW;

    companion object
}
