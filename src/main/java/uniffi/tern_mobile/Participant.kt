/*
 * Holds one participant's call state as mutable fields, with value equality and copy() supplied by
 * the data class.
 */
package uniffi.tern_mobile

data class Participant(
    var `leg`: kotlin.String,
    var `device`: kotlin.String,
    var `name`: kotlin.String,
    var `connected`: kotlin.Boolean,
    var `inviting`: kotlin.Boolean,
    var `video`: PeerVideo,
    var `speaking`: kotlin.Boolean,
    var `micMuted`: kotlin.Boolean,
    var `reconnecting`: kotlin.Boolean,
) {
    companion object
}
