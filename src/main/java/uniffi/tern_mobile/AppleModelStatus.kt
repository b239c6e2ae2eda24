package uniffi.tern_mobile

/** Why the on-device model is (un)available. */
enum class AppleModelStatus {
    AVAILABLE,
    DEVICE_NOT_ELIGIBLE,
    APPLE_INTELLIGENCE_OFF,
    MODEL_NOT_READY,
    OS_TOO_OLD,
    UNSUPPORTED_LANGUAGE,
    NOT_APPLE;

    /**
     * The empty companion gives callers a place to attach extension members.
     */
    companion object
}
