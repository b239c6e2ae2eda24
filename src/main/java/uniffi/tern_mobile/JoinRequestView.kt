/*
 * Carries one join request as a mutable value: space and request identifiers, display names, a
 * security code, an approval note and a millisecond timestamp.
 */
package uniffi.tern_mobile

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class JoinRequestView (
    var `spaceId`: kotlin.String, 
    var `spaceName`: kotlin.String, 
    var `requestId`: kotlin.String, 
    var `claimedName`: kotlin.String, 
    var `securityCode`: kotlin.String, 
    var `contactName`: kotlin.String, 
    var `requestedAtMs`: kotlin.Long, 
    var `approvalNote`: kotlin.String
)  {
    
    companion object
    
}
