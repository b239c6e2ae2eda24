/*
 * Plain mutable fields for one space's agent policy, nesting its limits and each capability with
 * its mode.
 */
package uniffi.tern_mobile

/**
 * An agent's policy in a room.
 */
data class AgentPolicyView (
    var `spaceId`: kotlin.String, 
    var `limits`: AgentLimitsView, 
    var `capabilities`: List<AgentCapabilityView>, 
    var `revokedAll`: kotlin.Boolean, 
    var `revokedAtMs`: kotlin.Long, 
    var `spendingNote`: kotlin.String, 
    var `actionCount`: kotlin.UInt
) {
    companion object
}
