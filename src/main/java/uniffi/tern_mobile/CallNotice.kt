package uniffi.tern_mobile

/**
 * A notice the call surface shows.
 */
enum class CallNotice {
    NONE;

    companion object
}
