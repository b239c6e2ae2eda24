package uniffi.tern_mobile

/**
 * A moderator's decision on a report.
 */
enum class ModOutcome {
    DISMISS,
    REMOVE;

    companion object
}
