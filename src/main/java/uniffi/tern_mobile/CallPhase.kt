package uniffi.tern_mobile

/**
 * The phase of the current call.
 */
enum class CallPhase {
    IDLE,
    RINGING,
    CONNECTING,
    ACTIVE,
    ENDED;

    companion object
}
