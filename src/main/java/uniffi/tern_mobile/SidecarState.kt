package uniffi.tern_mobile

/**
 * Whether the local model is there to use.
 */
enum class SidecarState {
    UNAVAILABLE,
    READY;

    companion object
}
