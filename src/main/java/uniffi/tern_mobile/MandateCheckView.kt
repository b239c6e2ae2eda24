/*
 * Holds one mandate check as a mutable value: two outcome flags, summary and cost text, a
 * millisecond timestamp, and an unsigned missed count with millisecond bounds.
 */
package uniffi.tern_mobile

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class MandateCheckView (
    var `mandateId`: kotlin.String, 
    var `goal`: kotlin.String, 
    var `atMs`: kotlin.Long, 
    var `ok`: kotlin.Boolean, 
    var `verified`: kotlin.Boolean, 
    var `summary`: kotlin.String, 
    var `costLine`: kotlin.String, 
    var `missed`: kotlin.UInt, 
    var `missedFromMs`: kotlin.Long, 
    var `missedToMs`: kotlin.Long
)  {
    
    companion object
    
}
