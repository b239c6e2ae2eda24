package uniffi.tern_mobile

/**
 * One active status posted in a room.
 */
data class StatusView (
    var `id`: kotlin.String, 
    var `author`: kotlin.String, 
    var `isText`: kotlin.Boolean, 
    var `text`: kotlin.String, 
    var `attachmentPath`: kotlin.String
) {
    companion object
}
