package uniffi.tern_mobile

/**
 * The name, size and type of a file sent as a message.
 */
data class FileView (
    var `name`: kotlin.String, 
    var `size`: kotlin.Long, 
    var `mime`: kotlin.String
) {
    companion object
}
