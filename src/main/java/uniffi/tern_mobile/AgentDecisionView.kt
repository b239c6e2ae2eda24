package uniffi.tern_mobile

/**
 * Whether an agent action was allowed, and why.
 */
data class AgentDecisionView (
    var `allowed`: kotlin.Boolean, 
    var `reason`: kotlin.String
) {
    companion object
}
