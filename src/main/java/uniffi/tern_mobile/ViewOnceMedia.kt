package uniffi.tern_mobile

/**
 * The bytes of a view-once message, opened once.
 */
data class ViewOnceMedia (
    var `bytes`: kotlin.ByteArray, 
    var `kind`: MessageKind, 
    var `durationMs`: kotlin.Long
) {
    companion object
}
