/*
 * Pairs a JoinWaitStage with two strings and a Boolean flag as one value.
 */
package uniffi.tern_mobile

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class JoinWait (
    var `stage`: JoinWaitStage, 
    var `line`: kotlin.String, 
    var `detail`: kotlin.String, 
    var `offerRemove`: kotlin.Boolean
)  {
    
    companion object
    
}
