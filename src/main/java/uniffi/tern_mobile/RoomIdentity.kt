package uniffi.tern_mobile

/**
 * One device seen in a room and how far it is trusted.
 */
data class RoomIdentity (
    var `deviceId`: kotlin.String, 
    var `claimedName`: kotlin.String, 
    var `fingerprint`: kotlin.String, 
    var `trust`: ContactTrust, 
    var `contactName`: kotlin.String, 
    var `isAgent`: kotlin.Boolean, 
    var `agentOwnerCode`: kotlin.String, 
    var `agentVerified`: kotlin.Boolean, 
    var `agentExpiresMs`: kotlin.Long
) {
    companion object
}
