package uniffi.tern_mobile

/** Enum: the audio session mode. */
enum class AudioMode {
    VOICE,
    VIDEO;

    /**
     * The empty companion lets extensions be declared on AudioMode.Companion.
     */
    companion object
}
