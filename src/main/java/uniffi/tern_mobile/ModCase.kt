/*
 * Holds one moderation report with its ModStatus, its ModAppealStatus and string details. Its var
 * fields can be changed in place, and instances compare by value.
 */
package uniffi.tern_mobile

/**
 * One moderation report and where it stands.
 */
data class ModCase (
    var `reportId`: kotlin.String, 
    var `queue`: kotlin.String, 
    var `priority`: kotlin.String, 
    var `status`: ModStatus, 
    var `appealStatus`: ModAppealStatus, 
    var `iCanAppeal`: kotlin.Boolean, 
    var `channelName`: kotlin.String, 
    var `messageId`: kotlin.String, 
    var `author`: kotlin.String, 
    var `reporter`: kotlin.String, 
    var `reasonText`: kotlin.String, 
    var `excerpt`: kotlin.String
) {
    companion object
}
