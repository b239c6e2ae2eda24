package uniffi.tern_mobile

/** Enum: the four kinds. */
enum class BoardKind {
    TASK,
    SUBSCRIPTION,
    TRIP,
    SHOPPING;

    /**
     * The empty companion lets extensions be declared on BoardKind.Companion.
     */
    companion object
}
