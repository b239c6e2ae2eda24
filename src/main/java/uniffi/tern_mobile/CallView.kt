/*
 * One call record as plain mutable fields; atMs is in milliseconds and durationSecs in seconds, as
 * their names mark.
 */
package uniffi.tern_mobile

/**
 * One row of the calls list.
 */
data class CallView (
    var `spaceId`: kotlin.String, 
    var `peer`: kotlin.String, 
    var `video`: kotlin.Boolean, 
    var `outgoing`: kotlin.Boolean, 
    var `ringEveryone`: kotlin.Boolean, 
    var `missed`: kotlin.Boolean, 
    var `outcome`: CallOutcome, 
    var `atMs`: kotlin.Long, 
    var `durationSecs`: kotlin.Long
) {
    companion object
}
