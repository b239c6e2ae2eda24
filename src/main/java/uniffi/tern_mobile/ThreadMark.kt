package uniffi.tern_mobile

/**
 * Where a message stands in threads: the root it replies under, and its reply count when it is a root.
 */
data class ThreadMark (
    var `messageId`: kotlin.String, 
    var `rootId`: kotlin.String?, 
    var `replyCount`: kotlin.UInt
) {
    companion object
}
