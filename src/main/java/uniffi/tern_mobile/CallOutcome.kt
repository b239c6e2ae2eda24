package uniffi.tern_mobile

/**
 * How a call ended.
 */
enum class CallOutcome {
    COMPLETED,
    NO_ANSWER,
    CANCELLED,
    BUSY,
    DECLINED,
    FAILED;

    companion object
}
