package uniffi.tern_mobile

/**
 * One recently used emoji and how often it was used.
 */
data class EmojiUse (
    var `emoji`: kotlin.String, 
    var `count`: kotlin.UInt
) {
    companion object
}
