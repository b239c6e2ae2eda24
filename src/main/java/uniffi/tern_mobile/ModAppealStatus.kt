package uniffi.tern_mobile

/**
 * Where the appeal of a moderation decision stands.
 */
enum class ModAppealStatus {
    NONE,
    FILED,
    UPHELD,
    GRANTED;

    companion object
}
