package uniffi.tern_mobile

/**
 * One row of the moderation log.
 */
data class ModLogEntry (
    var `atMs`: kotlin.Long, 
    var `reportId`: kotlin.String, 
    var `action`: kotlin.String, 
    var `facts`: kotlin.String
) {
    companion object
}
