package uniffi.tern_mobile

/** Enum: the output route. */
enum class AudioRoute {
    EARPIECE,
    SPEAKER,
    BLUETOOTH;

    /**
     * The empty companion lets extensions be declared on AudioRoute.Companion.
     */
    companion object
}
