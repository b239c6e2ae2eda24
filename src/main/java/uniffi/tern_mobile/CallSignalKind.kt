package uniffi.tern_mobile

/**
 * The kind of a call signal.
 */
enum class CallSignalKind {
    ;

    companion object
}
