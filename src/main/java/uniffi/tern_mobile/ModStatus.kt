package uniffi.tern_mobile

/**
 * Where a moderation report stands.
 */
enum class ModStatus {
    OPEN,
    DISMISSED,
    REMOVED,
    RESTORED;

    companion object
}
