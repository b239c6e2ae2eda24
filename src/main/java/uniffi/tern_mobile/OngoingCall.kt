package uniffi.tern_mobile

/**
 * The call already under way in a space.
 */
public data class OngoingCall (
    /**
     * The space the call is running in.
     */
    var `spaceId`: kotlin.String, 
    /**
     * The call itself.
     */
    var `callId`: kotlin.String, 
    var `video`: kotlin.Boolean, 
    /**
     * Devices taking part in the call.
     */
    var `participants`: List<kotlin.String>, 
    /**
     * Since when the call has been running, in milliseconds.
     */
    var `sinceMs`: kotlin.Long
) {
    
    /**
     * Fields are var, so mutating one changes hashCode; don't alter an OngoingCall held as a map
     * key.
     */
    companion object
}
